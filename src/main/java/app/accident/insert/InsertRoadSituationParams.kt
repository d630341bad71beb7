/*
 * Holds the five values that InsertRoadSituationUseCase passes to saveRoadSituation, all of them
 * required and non-null.
 */
package app.accident.insert

data class InsertRoadSituationParams(
    val carAccidentId: Int,
    val roadTypeId: Int,
    val otherRoadType: String,
    val zoneTypeId: Int,
    val walkabilityTypeId: Int
)
