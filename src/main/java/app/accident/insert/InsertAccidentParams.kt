/*
 * Carries the values for a new accident record as an immutable data class in which every field is
 * required and non-null.
 */
package app.accident.insert

/**
 * Date and time are Strings, and the department, province and district ids are Strings too.
 */
data class InsertAccidentParams(
    val insertDate: String,
    val insertTime: String,
    val accidentTypeId: Int,
    val address: String,
    val factDetails: String,
    val latitude: Double,
    val longitude: Double,
    val departmentId: String,
    val provinceId: String,
    val districtId: String,
    val fileDocumentName: String,
    val fileOriginalDocumentName: String,
    val fileDescription: String,
    val policeStationId: Int
)
