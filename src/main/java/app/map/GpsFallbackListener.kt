/*
 * Receives the last-known-location result. When both a location and a location client exist, it
 * starts live updates through the fragment's callback and stops. Otherwise it shows a GPS hint,
 * centres the map on the cached coordinates from prefs and fetches accidents.
 */
package app.map

import android.location.Location
import com.google.android.gms.tasks.OnSuccessListener
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.map.MapFragment
import app.core.util.showToast

class GpsFallbackListener(private val fragment: MapFragment) : OnSuccessListener<Location> {

    override fun onSuccess(location: Location?) {
        // With a known location, start live updates; otherwise fall back to the cached position
        if (location != null) {
            // The ?. call gives null only when locationClient is null, so a missing client also
            // takes the fallback path.
            if (fragment.locationClient?.requestLocationUpdates(
                    MapFragment.LOCATION_REQUEST,
                    fragment.locationCallback,
                    null
                ) != null
            ) {
                return
            }
        }

        fragment.showToast(R.string.turn_on_gps_better_experience)

        val userLastLatitude =
            fragment.prefs.cachedUserLastLatitude.toDouble()
        val userLastLongitude =
            fragment.prefs.cachedUserLastLongitude.toDouble()
        fragment.mapView?.getMapAsync(CameraMoveCallback(userLastLatitude, userLastLongitude))
        // On this path the accident fetch starts here, after the camera move has been queued.
        fragment.viewModel.fetchMapCarAccidents()
    }
}
