/*
 * Carries a coordinate pair as Doubles into SaveLastLocationUseCase, which stores each one as
 * text.
 */
package app.accident.usecase

data class LastLocationParams(
    val latitude: Double,
    val longitude: Double
)
