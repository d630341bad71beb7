/*
 * Option lists for a road situation, each item an id and its description; the same shape is
 * repeated in three separate classes.
 */
package app.mtc.driver

data class RoadSituationDropDowns(
    val walkabilities: List<Walkability>,
    val viaTypes: List<ViaType>,
    val zoneTypes: List<ZoneType>,
) {
    data class Walkability(
        val walkabilityTypeId: Int,
        val description: String,
    )

    data class ViaType(
        val viaTypeId: Int,
        val description: String,
    )

    data class ZoneType(
        val zoneTypeId: Int,
        val description: String,
    )
}
