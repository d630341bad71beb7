/*
 * Redraws the map once it is ready. Everything drawn is removed, the given marker is added, and
 * the camera jumps without animation to the fragment's selectedLocation at zoom 15.
 */
package accident.flow

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MarkerOptions

class MapReadyCallback(
    private val fragment: AccidentInformationFragment,
    private val markerOptions: MarkerOptions
) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        // Clearing first keeps a single marker if this callback runs again.
        map.clear()
        map.addMarker(markerOptions)
        val cameraUpdate: CameraUpdate =
            CameraUpdateFactory.newLatLngZoom(fragment.selectedLocation, 15f)
        map.moveCamera(cameraUpdate)
    }
}
