/*
 * Clears the map and moves the camera straight to the given coordinates at a fixed zoom of 13.5,
 * without animating.
 */
package app.map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng

class CameraMoveCallback(private val latitude: Double, private val longitude: Double) : OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.clear()
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
            LatLng(
                latitude,
                longitude
            ), 13.5f))
    }
}
