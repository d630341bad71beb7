/*
 * Carries the nineteen values that UpdateAccidentUseCase passes, in the same order, to the
 * repository's reportAccident call.
 */
package app.accident.insert

data class UpdateAccidentParams(
    val carAccidentId: Int,
    val carAccidentCode: String,
    val carAccidentExternalCode: String,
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
    val fileId: Int,
    val fileDocumentName: String,
    val fileOriginalDocumentName: String,
    val fileDescription: String,
    val isActive: Boolean,
    val stationPoliceId: Int
)
