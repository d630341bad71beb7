/*
 * Holds the text details of one car accident, as shown in a marker's info window.
 */
package app.map.model

data class MapCarAccidentDetailView (
        val carAccidentId: Int,
        val carAccidentExternalCode: String,
        val accidentType: String,
        val factDetail: String,
        val registrationDate: String,
        val registrationTime: String
)
