package app.accident.usecase

import androidx.test.core.app.ApplicationProvider
import app.core.result.ErrorDetail
import app.core.result.Resource
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The new-accident location step (J14) asks the geocoder for the picked point's address; a point
 * the geocoder has no address for comes back as Failure(ExceptionError) instead of crashing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReverseGeocodeUseCaseTest {

    @Test
    fun aPointWithoutAddressFails() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()

        val result = ReverseGeocodeUseCase(context, Dispatchers.Unconfined)(LatLng(-12.1219, -77.0297))

        assertTrue(result is Resource.Failure && result.error is ErrorDetail.ExceptionError)
    }
}
