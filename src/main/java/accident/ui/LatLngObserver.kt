/*
 * Copies each geocoding result's coordinates into the step-3 fragment's currentLocation. Every
 * value must be a GeocodeResult, or the cast throws.
 */
package accident.ui

import androidx.lifecycle.Observer
import app.accident.usecase.GeocodeResult
import com.google.android.gms.maps.model.LatLng

class LatLngObserver<T>(private val fragment: NewAccidentStep3Fragment) : Observer<T> {
  @Suppress("UNCHECKED_CAST")
  override fun onChanged(t: T) {
    (t as GeocodeResult).let { latLngResult ->
      fragment.currentLocation = LatLng(latLngResult.latLng.latitude, latLngResult.latLng.longitude)
    }
  }
}
