/*
 * Pushes each geocoding result into the location fragment by storing its coordinates and filling
 * the address, city and zip inputs from it.
 */
package accident.ui

import androidx.lifecycle.Observer
import app.accident.usecase.GeocodeResult
import com.google.android.gms.maps.model.LatLng

internal class LocationObserver<T>(private val fragment: AccidentLocationFragment) : Observer<T> {
	override fun onChanged(value: T) {
		// This is a runtime cast, so a value that is not a GeocodeResult throws
		// ClassCastException.
		value as GeocodeResult
		with(value.latLng) {
			fragment.currentLatLng = LatLng(latitude, longitude)
			fragment.binding.addressInput.setText(value.address)
			fragment.binding.cityInput.setText("$latitude")
			fragment.binding.zipInput.setText("$longitude")
		}
	}
}
