package accident.ui

import app.map.ui.CustomInfoWindowAdapter
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.zalteto.srat.presentation.ui.accident.AccidentMapDetailFragment
import com.zalteto.srat.presentation.ui.accident.CarAccidentView

internal class MapMarkerSetup(
  private val fragment: AccidentMapDetailFragment,
  private val carAccidentView: CarAccidentView,
  private val marker: MarkerOptions
) : OnMapReadyCallback {
  override fun onMapReady(googleMap: GoogleMap) {
    // Clear previous markers (if exist)
    googleMap.clear()
    // Set a custom info window as the marker tooltip
    val customAdapter = CustomInfoWindowAdapter(fragment.requireActivity().layoutInflater, fragment.requireContext())
    googleMap.setOnMarkerClickListener(
      object : GoogleMap.OnMarkerClickListener {
        override fun onMarkerClick(clickedMarker: Marker): Boolean {
          // The detail is set on each click before the info window is drawn, so the window shows
          // this accident.
          customAdapter.detail = carAccidentView.toMapDetailView()
          // Returning false keeps the default behaviour of centring the camera and opening the
          // info window.
          return false
        }
      }
    )
    // The adapter must be registered before any marker is clicked, or the default info window is
    // used.
    googleMap.setInfoWindowAdapter(customAdapter)
    // Add a new marker for the car accident location
    googleMap.addMarker(marker)
    // Focus the camera over the marker
    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.position, 13.5f))
  }
}
