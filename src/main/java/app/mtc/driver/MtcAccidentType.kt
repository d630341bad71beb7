/*
 * Holds an accident type's numeric id and its text description.
 */
package app.mtc.driver

data class MtcAccidentType(
    val id: Int, val description: String
)
