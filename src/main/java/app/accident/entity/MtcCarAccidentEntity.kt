package app.accident.entity

/**
 * Coordinates, date and time stay plain strings; nothing here parses or validates them. file is
 * nullable, so callers must handle it being absent.
 */
data class MtcCarAccidentEntity(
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
    val file: MtcFileEntity?,
    val userCreation: Int,
    val isActive: Boolean,
    val appCurrentUserCode: String,
    val policeStationId: Int,
    val policeStation: String,
    val deceasedNumber: Int,
    val injuredNumber: Int
) {
    /**
     * Shares its simple name with the top-level MtcFileEntity. Inside MtcCarAccidentEntity that
     * name resolves to this nested type, so the two are not interchangeable.
     */
    data class MtcFileEntity(
        val carAccidentFileId: Int,
        val documentName: String,
        val originalDocumentName: String,
        val fileDescription: String,
        val isActive: Boolean,
        val filePath: String,
    )
}
