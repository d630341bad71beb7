/*
 * Holds one accident record: codes, status, type, address, date and time, coordinates as strings,
 * colour, distance, region names, an optional file record, creator, police station, and death and
 * injury counts. toCarAccidentView copies every field by name, and a null file gives a null
 * accidentFile.
 */
package app.accident.entity

data class CarAccidentEntity(
    val id: Int,
    val externalCode: String,
    val internalCode: String,
    val status: String,
    val typeId: Int,
    val typeDescription: String,
    val address: String,
    val date: String,
    val time: String,
    val latitude: String,
    val longitude: String,
    val factDetail: String,
    val hexColor: String,
    val kmAway: Int,
    val department: String,
    val province: String,
    val district: String,
    val file: CarAccidentFile?,
    val userCreation: Int,
    val isActive: Boolean,
    val appCurrentUserCode: String,
    val policeStationId: Int,
    val policeStation: String,
    val deceasedNumber: Int,
    val injuredNumber: Int
) {
    /**
     * The accident's stored file record; not the same thing as the top-level FileReference.
     */
    data class CarAccidentFile(
        val carAccidentFileId: Int,
        val documentName: String,
        val originalDocumentName: String,
        val fileDescription: String,
        val isActive: Boolean,
        val filePath: String,
    )
}
