/*
 * Handles the result of a location request. With a location and a location client it starts
 * location updates; otherwise it falls back to the user's last cached coordinates.
 */
package app.home

import android.location.Location
import app.core.util.showToast
import com.google.android.gms.tasks.OnSuccessListener
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.home.HomeFragment

class OnLocationSuccessListener<TResult>(private val fragment: HomeFragment) : OnSuccessListener<TResult> {

    override fun onSuccess(location: TResult) {
        // Location updates were requested, so the default position is not needed
        if ((location as Location?) != null && fragment.locationClient?.requestLocationUpdates(HomeFragment.LOCATION_REQUEST, fragment.locationCallback, null) != null) {
            return
        }
        fragment.showToast(R.string.turn_on_gps_better_experience)
        val defaultLat = fragment.prefs.cachedUserLastLatitude.toDouble()
        val defaultLng = fragment.prefs.cachedUserLastLongitude.toDouble()
        fragment.updateLocation(defaultLat, defaultLng)
    }
}
