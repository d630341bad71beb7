/*
 * When the Google map finishes loading, calls the owning fragment's enableMyLocation with true and
 * leaves the map argument untouched.
 */
package accident.ui

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

internal class LocationSuccessListener(private val fragment: AccidentLocationFragment) :
	OnMapReadyCallback {
	override fun onMapReady(result: GoogleMap) {
		fragment.enableMyLocation(true)
	}
}
