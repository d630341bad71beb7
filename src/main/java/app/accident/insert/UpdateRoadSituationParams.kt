/*
 * Holds one road situation's values for UpdateRoadSituationUseCase, all required and non-null.
 */
package app.accident.insert

data class UpdateRoadSituationParams(
    val roadSituationId: Int,
    val carAccidentId: Int,
    val roadTypeId: Int,
    val otherRoadType: String,
    val zoneTypeId: Int,
    val walkabilityTypeId: Int,
    val isActive: Boolean
)
