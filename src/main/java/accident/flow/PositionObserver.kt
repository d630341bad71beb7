/*
 * Copies each geocoding result into the fragment. It becomes the selected location, and its
 * address, latitude and longitude are shown in the form.
 */
package accident.flow

import androidx.lifecycle.Observer
import com.google.android.gms.maps.model.LatLng
import app.accident.usecase.GeocodeResult

class PositionObserver(
    private val fragment: AccidentInformationFragment
) : Observer<GeocodeResult> {

    override fun onChanged(value: GeocodeResult) {
        val latitude = value.latLng.latitude
        val longitude = value.latLng.longitude

        fragment.selectedLocation = LatLng(latitude, longitude)

        fragment.binding.edtAddress.setText(value.address)
        // Coordinates are written with Double's default toString formatting, so no rounding is
        // applied.
        fragment.binding.edtLatitude.setText(value.latLng.latitude.toString())
        fragment.binding.edtLongitude.setText(value.latLng.longitude.toString())
    }
}
