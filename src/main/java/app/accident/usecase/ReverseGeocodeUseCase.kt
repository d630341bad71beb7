package app.accident.usecase

import android.content.Context
import android.location.Geocoder
import app.core.usecase.SuspendUseCase
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher

class ReverseGeocodeUseCase(
    private val context: Context,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<LatLng, GeocodeResult>(dispatcher) {
    override suspend fun execute(parameters: LatLng): GeocodeResult {
        // The default locale sets the language of the returned address text.
        val geocoder = Geocoder(context, Locale.getDefault())

        // Requests at most one match.
        val addresses = geocoder.getFromLocation(
            parameters.latitude,
            parameters.longitude,
            1
        )

        // Only the first line of the first match is kept; no match or a null line becomes an empty
        // string.
        val streetAddress = addresses?.firstOrNull()
            ?.getAddressLine(0)
            .orEmpty()

        return GeocodeResult(streetAddress, parameters)
    }
}
