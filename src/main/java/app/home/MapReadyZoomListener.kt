/*
 * Once the map is ready, shows the zoom action, removes everything drawn on the map, and calls the
 * fragment's enableMyLocation with true.
 */
package app.home

import androidx.core.view.isVisible
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.zalteto.srat.presentation.ui.home.HomeFragment

class MapReadyZoomListener(private val fragment: HomeFragment) : OnMapReadyCallback {
    override fun onMapReady(it: GoogleMap) {
        with(fragment.binding.zoomMapAction) {
            isVisible = true
        }
        it.clear()
        with(fragment) {
            enableMyLocation(true)
        }
    }
}
