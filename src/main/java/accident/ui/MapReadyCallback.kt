/*
 * Centers the map on the location fragment's currentLatLng at zoom 15 once the map is ready. Each
 * time the camera then stops moving, it starts an address lookup in the view model for the
 * camera's target.
 */
package accident.ui

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlinx.coroutines.launch
import timber.log.Timber

class MapReadyCallback(private val mapFragment: AccidentLocationFragment) : OnMapReadyCallback {
	override fun onMapReady(googleMap: GoogleMap) {
		val cameraPosition = CameraUpdateFactory.newLatLngZoom(mapFragment.currentLatLng, 15f)
		googleMap.moveCamera(cameraPosition)

		googleMap.setOnCameraIdleListener {
			Timber.d("idle camera on position: ${googleMap.cameraPosition.target}")
			val viewModel = mapFragment.viewModel
			val latLong = googleMap.cameraPosition.target
			// a new lookup replaces the one still running
			viewModel.addressJob?.cancel()
			// The job is kept in addressJob so the next idle event can cancel it.
			viewModel.addressJob = viewModel.viewModelScope.launch {
				viewModel.loadAddress(latLong)
			}
		}
	}
}
