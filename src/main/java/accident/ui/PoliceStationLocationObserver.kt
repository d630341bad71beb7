/*
 * Receives geocode results from the car accident detail and clamps the latitude to -90..90 and the
 * longitude to -180..180.
 */
package accident.ui

import androidx.lifecycle.Observer
import app.accident.usecase.GeocodeResult

class PoliceStationLocationObserver(private val fragment: PoliceStationFragment) : Observer<GeocodeResult> {

	override fun onChanged(t: GeocodeResult) {
		val latitude = t.latLng.latitude
		val longitude = t.latLng.longitude

		// For example, a latitude of 95.0 becomes 90.0.
		val normalizedLatitude = latitude.coerceIn(-90.0..90.0)
		val normalizedLongitude = longitude.coerceIn(-180.0..180.0)
	}
}
