/*
 * Holds an accident id with skip and take counts. Nothing here bounds them, so negative values are
 * kept as given.
 */
package app.accident.insert

data class InvolvedVehicleParams(
    val carAccidentId: Int,
    val skip: Int,
    val take: Int
)
