/*
 * Holds one car accident record: codes, status, type, address, date and time, coordinates kept as
 * strings, location names, police station, casualty counts and an optional file.
 */
package app.mtc.driver

data class MtcCarAccident(
    val carAccidentId: Int,
    val externalCarAccidentCode: String,
    val internalCarAccidentCode: String,
    val status: String,
    val accidentTypeId: Int,
    val accidentTypeDescription: String,
    val accidentAddress: String,
    val accidentDate: String,
    val accidentTime: String,
    val latitude: String,
    val longitude: String,
    val factDetail: String,
    val hexColor: String,
    val kmAway: Int,
    val department: String,
    val province: String,
    val district: String,
    val file: MtcFile?,
    val userCreation: Int,
    val isActive: Boolean,
    val policeStationId: Int,
    val policeStation: String,
    val deceasedNumber: Int,
    val injuredNumber: Int
) {
    /**
     * Describes the attachment a record may carry. The record's file field is null when there is
     * none.
     */
    data class MtcFile(
        val carAccidentFileId: Int,
        val documentName: String,
        val originalDocumentName: String,
        val fileDescription: String,
        val isActive: Boolean,
        val filePath: String
    )
}
