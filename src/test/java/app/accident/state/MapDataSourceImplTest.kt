/*
 * Builds the real MapDataSourceImpl from the application context, with its scope and dispatchers
 * all on Dispatchers.Unconfined, so the coroutine work it starts runs on the calling thread. The
 * preference store is a Proxy that answers null to every call, which is enough to construct
 * SaveLastLocationUseCase. Each test reads the item lists after the main looper has been drained.
 */
package app.accident.state

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.accident.usecase.SaveLastLocationUseCase
import app.prefs.PreferenceStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The forms' pickers (J18-J21) offer the catalogues bundled as assets: each list holds the asset's
 * entries, in order, with the id as code and the description as text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MapDataSourceImplTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private val prefs = Proxy.newProxyInstance(
        PreferenceStore::class.java.classLoader, arrayOf(PreferenceStore::class.java)
    ) { _, _, _ -> null } as PreferenceStore

    private fun loadedSource(): MapDataSource {
        val source = MapDataSourceImpl(
            SaveLastLocationUseCase(prefs, Dispatchers.Unconfined),
            CoroutineScope(Dispatchers.Unconfined),
            Dispatchers.Unconfined,
            context
        )
        // Runs whatever was posted to the main looper during construction, so the lists are read
        // only after that work has finished.
        shadowOf(Looper.getMainLooper()).idle()
        return source
    }

    @Test
    fun listsTheVehicleCatalogue() {
        val source = loadedSource()

        assertEquals(
            listOf("1" to "Vigente", "2" to "Vencido", "3" to "No tiene", "4" to "AFOCAT vigente"),
            source.soatStatusItems.map { it.code to it.description }
        )
        // Only the size is fixed for this list; its order and texts are not checked.
        assertEquals(13, source.vehicleTypeItems.size)
    }

    @Test
    fun listsTheOtherFormsCatalogues() {
        val source = loadedSource()

        assertEquals(listOf("Masculino", "Femenino"), source.sexItems.map { it.description })
        assertEquals(listOf("1", "2"), source.driverSituationItems.map { it.code })
        assertEquals("Transitable", source.walkabilityItems.first().description)
        assertEquals(3, source.documentTypeItems.size)
        // spinnerItems is checked by count alone, like vehicleTypeItems.
        assertEquals(11, source.spinnerItems.size)
    }
}
