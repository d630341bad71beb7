/*
 * Once the map is ready, it asks the fragment to turn on the my-location layer. The suppression
 * means this class makes no permission check of its own.
 */
package app.map

import android.annotation.SuppressLint
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.zalteto.srat.presentation.ui.map.MapFragment

@SuppressLint("MissingPermission")
class MyLocationMapCallback(private val fragment: MapFragment) : OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap) {
        fragment.enableMyLocation(true)
    }
}
