package app.mtc.driver

/**
 * The three nested classes share the typeId and description shape but stay distinct,
 * non-interchangeable types.
 */
data class MtcRoadSituationDropDowns(
    val walkabilities: List<MtcWalkability>,
    val viaTypes: List<MtcViaType>,
    val zoneTypes: List<MtcZoneType>,
) {
    data class MtcWalkability(
        val typeId: Int,
        val description: String,
    )

    data class MtcViaType(
        val typeId: Int,
        val description: String,
    )

    data class MtcZoneType(
        val typeId: Int,
        val description: String,
    )
}
