/*
 * Holds one map accident's short detail; toView copies it in declaration order.
 */
package app.accident.entity

data class MapCarAccidentDetailEntity(
    val carAccidentId: Int,
    val carAccidentExternalCode: String,
    val accidentType: String,
    val factDetail: String,
    val registrationDate: String,
    val registrationTime: String,
)
