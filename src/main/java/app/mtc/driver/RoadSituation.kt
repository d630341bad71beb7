/*
 * A road situation of an accident as id and text pairs, with an isActive flag.
 */
package app.mtc.driver

data class RoadSituation(
    val roadSituationId: Int,
    val carAccidentId: Int,
    val roadTypeId: Int,
    val road: String,
    val zoneTypeId: Int,
    val zone: String,
    val walkabilityTypeId: Int,
    val walkability: String,
    val isActive: Boolean,
    val otherRoadType: String,
)
