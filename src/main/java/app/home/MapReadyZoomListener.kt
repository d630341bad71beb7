package app.home

import androidx.core.view.isVisible
import com.zalteto.srat.presentation.ui.home.HomeFragment

class MapReadyZoomListener(private val fragment: HomeFragment) : m0.d.a.a.g.d {
    override fun a(it: m0.d.a.a.g.b) {
        // The zoom control is shown only after the map is ready.
        with(fragment.binding.zoomMapAction) {
            isVisible = true
        }
        it.b()
        with(fragment) {
            // Called from inside the map-ready callback.
            enableMyLocation(true)
        }
    }
}
