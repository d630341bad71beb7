/*
 * Pairs a latitude and a longitude as Doubles, with no range check on either value.
 */
package app.accident.insert

data class PlaceByLatLngParams(
    val latitude: Double,
    val longitude: Double
)
