/*
 * Centers the map on the given coordinates at zoom 13.5 once the map is ready, jumping there
 * without animation because moveCamera is used.
 */
package app.home

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng

class CameraCenterRenderer(
    private val latitude: Double,
    private val longitude: Double
) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 13.5f))
    }

}
