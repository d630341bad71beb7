package app.accident.usecase

import androidx.test.core.app.ApplicationProvider
import app.core.result.Resource
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The new-accident location step (J14) asks the geocoder for the picked point's address; a point
 * the geocoder has no address for (at sea, say) comes back with an empty address, not a failure.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReverseGeocodeUseCaseTest {

    @Test
    fun aPointWithoutAddressHasAnEmptyAddress() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val point = LatLng(-12.1219, -77.0297)

        val result = ReverseGeocodeUseCase(context, Dispatchers.Unconfined)(point)

        assertEquals(Resource.Success(GeocodeResult("", point)), result)
    }
}
