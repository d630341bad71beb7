/*
 * Bundles the filters for a map accident search, which are copied field by field into
 * getMapAccidents; coordinates travel as strings, and both dates may be null.
 */
package app.accident.usecase

data class MapCarAccidentParams(
    val carAccidentCode: String,
    val carAccidentExternalCode: String,
    val accidentTypeId: Int,
    val otherAccidentType: String,
    val startDate: String?,
    val endDate: String?,
    val isMoreThan30Days: Boolean,
    val departmentId: String,
    val provinceId: String,
    val districtId: String,
    val radiusKm: Int,

    val latitude: String,
    val longitude: String
)
