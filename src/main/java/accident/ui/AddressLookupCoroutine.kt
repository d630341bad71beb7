/*
 * Waits 500 ms, resolves the location through the view model's geocoder use case, and stores only
 * a successful result's data in carAccidentSource.
 */
package accident.ui

import app.core.result.Resource
import com.google.android.gms.maps.model.LatLng
import com.zalteto.srat.presentation.ui.accident.NewAccidentViewModel
import kotlinx.coroutines.delay

suspend fun addressLookupCoroutine(
    ref: NewAccidentViewModel,
    location: LatLng
) {
    delay(500)
    val result = ref.getGeoCoderAddressUseCase.resolve(location) as? Resource.Success
    if (result != null) ref.carAccidentSource.value = result.data
}
