/*
 * Handles the last-location lookup. A non-null location is not used directly; it starts updates,
 * and locationCallback takes the first fix. A null location shows a toast and centres the map on
 * cached preference coordinates.
 */
package accident.ui

import android.annotation.SuppressLint
import android.location.Location
import app.core.util.showToast
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnSuccessListener
import com.zalteto.srat.R

class LastLocationSuccessListener(
    private val fragment: AccidentLocationFragment,
) : OnSuccessListener<Location> {
    @SuppressLint("MissingPermission")
    override fun onSuccess(location: Location?) {
        location?.let {
            fragment.locationClient?.requestLocationUpdates(
                AccidentLocationFragment.locationRequest,
                fragment.locationCallback,
                null
            )
        } ?: run {
            fragment.showToast(R.string.turn_on_gps_better_experience)
            fragment.currentLatLng = LatLng(fragment.prefs.cachedUserLastLatitude.toDouble(), fragment.prefs.cachedUserLastLongitude.toDouble())
            fragment.mapView?.getMapAsync(MapReadyCallback(fragment))
        }
    }
}
