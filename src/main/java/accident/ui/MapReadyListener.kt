/*
 * Once the map is ready, calls the map detail fragment's enableMyLocation with true. The GoogleMap
 * itself goes unused.
 */
package accident.ui

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.zalteto.srat.presentation.ui.accident.AccidentMapDetailFragment

internal class MapReadyListener(private val fragment: AccidentMapDetailFragment) : OnMapReadyCallback {
  override fun onMapReady(googleMap: GoogleMap) {
    fragment.enableMyLocation(true)
  }
}
