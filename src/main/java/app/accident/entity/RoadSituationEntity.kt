/*
 * Holds one road situation of an accident; toRoadSituationView drops zoneTypeId, walkabilityTypeId
 * and isActive.
 */
package app.accident.entity

data class RoadSituationEntity(
    val roadSituationId: Int, val carAccidentId: Int,
    val roadTypeId: Int, val road: String,
    val zoneTypeId: Int, val zone: String,
    val walkabilityTypeId: Int, val walkability: String,
    val isActive: Boolean, val otherRoadType: String
)
