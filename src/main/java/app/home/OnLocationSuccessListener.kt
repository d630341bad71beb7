package app.home

import android.location.Location
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.home.HomeFragment

class OnLocationSuccessListener<TResult>(private val fragment: HomeFragment) : m0.d.a.a.i.a<TResult> {

    override fun a(location: TResult) {
        // Location updates were requested, so the default position is not needed
        if ((location as Location?) != null && fragment.locationClient?.d(HomeFragment.LOCATION_REQUEST, fragment.locationCallback, null) != null) {
            return
        }
        // Reached when the location is null or the update request returns null, which includes a
        // null locationClient.
        showMessage(fragment, R.string.turn_on_gps_better_experience)
        // Falls back to the last cached user position.
        val defaultLat = fragment.prefs.cachedUserLastLatitude2.toDouble()
        val defaultLng = fragment.prefs.cachedUserLastLongitude2.toDouble()
        fragment.moveToLocation(defaultLat, defaultLng)
    }
}
