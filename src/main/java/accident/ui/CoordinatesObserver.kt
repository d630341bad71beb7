/*
 * Shows each geocode result's latitude and longitude in the fragment's text views, formatted with
 * Double.toString.
 */
package accident.ui

import app.accident.usecase.GeocodeResult

class CoordinatesObserver(private val fragment: NewAccidentStep4Fragment) : androidx.lifecycle.Observer<GeocodeResult> {
    override fun onChanged(it: GeocodeResult) {
        fragment.binding.tvLatitude.setText(it.latLng.latitude.toString())
        fragment.binding.tvLongitude.setText(it.latLng.longitude.toString())

    }
}
