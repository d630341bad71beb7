/*
 * Pairs address text with the coordinates it was looked up for.
 */
package app.accident.usecase

import com.google.android.gms.maps.model.LatLng

data class GeocodeResult(
    val address: String,
    val latLng: LatLng
)
