package app.map

import accident.repository.AccidentRepositoryImp
import accident.ui.AccidentMapDetailFragmentArgs
import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.accident.datasource.MtcRepositoryImpl
import app.accident.form.AccidentFilterStateImpl
import app.accident.form.BaseFilterSheetFragment
import app.accident.form.RadiusKm
import app.accident.state.MapDataSourceImpl
import app.accident.usecase.AccidentByIdUseCase
import app.accident.usecase.GetSavedDataUseCase
import app.accident.usecase.GetSavedSessionUseCase
import app.accident.usecase.MapCarAccidentUseCase
import app.accident.usecase.SaveLastLocationUseCase
import app.core.result.Resource
import app.map.model.MapCarAccidentView
import app.map.model.MapDropDownsView
import app.map.ui.CustomInfoWindowAdapter
import app.prefs.UserPreferenceStore
import app.remote.api.AccidentFileApi
import app.remote.api.CarAccidentApi
import app.remote.api.MapAccidentApi
import app.remote.api.MtcApi
import app.remote.api.ReniecApi
import app.tabs.usecase.TabsUseCase
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.accident.CarAccidentView
import com.zalteto.srat.presentation.ui.map.MapViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale

/**
 * The accident maps (J5, J9, J10, J12) against the stand-in server: the map view model's accidents
 * around the saved location, the filter sheet's refetch, the info window of a marker and one
 * accident handed to the map detail screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class AccidentMapTest {
    private val root = StandInServer.start()
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val prefs = UserPreferenceStore(context)
    private var near = 0

    private inline fun <reified T> api(path: String): T = Retrofit.Builder()
        .baseUrl(root + path)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(T::class.java)

    private fun viewModel(): MapViewModel {
        val repository = AccidentRepositoryImp(
            MtcRepositoryImpl(
                api<MapAccidentApi>("api/Mapa/"), api<CarAccidentApi>("api/Principal/"), api<MtcApi>("api/AccidenteTransito/"),
                api<AccidentFileApi>("api/File/"), api<ReniecApi>("api/DataExterna/"), prefs
            )
        )
        val io = Dispatchers.IO
        return MapViewModel(
            TabsUseCase(io), MapCarAccidentUseCase(repository, io), GetSavedDataUseCase(prefs, io),
            GetSavedSessionUseCase(prefs, io), AccidentByIdUseCase(repository, io), AccidentFilterStateImpl(),
            MapDataSourceImpl(SaveLastLocationUseCase(prefs, io), CoroutineScope(SupervisorJob()), io, context)
        )
    }

    /** An accident registered an hour ago (inside the map's default last-24-hours window). */
    private fun accident(latitude: Double, longitude: Double): Int {
        val hourAgo = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, -1) }.time
        val date = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(hourAgo)
        val time = SimpleDateFormat("HH:mm", Locale.US).format(hourAgo)
        return StandInServer.store().insertAccident(
            """{"id_clase_accidente":2,"fecha_registro":"$date","hora_registro":"$time","latitud":$latitude,
            "longitud":$longitude,"direccion":"Av. Larco 101","detalle_hechos":"Choque en la avenida","usuario_creacion":7}"""
        )
    }

    /** Runs the paused main looper (the 500 ms debounce included) until [condition] holds. */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun accidentsOf(viewModel: MapViewModel, count: Int): MapCarAccidentView {
        waitUntil { (viewModel.carAccidents.value as? Resource.Success)?.data?.quantity == count }
        return (viewModel.carAccidents.value as Resource.Success).data
    }

    @Before
    fun twoAccidentsAroundTheDevice() {
        StandInServer.store().reset()
        prefs.cachedMtcToken = "Bearer " + StandInServer.store().issueToken(7)
        prefs.setCachedUserLastLatitude("-12.1211")
        prefs.setCachedUserLastLongitude("-77.0297")
        near = accident(-12.1215, -77.0301)
        accident(-12.1500, -77.0297) // about 3.2 km away: outside the default 1 km radius
    }

    @Test
    fun mapShowsTheAccidentsInsideTheRadiusWithTheirDetail() {
        val viewModel = viewModel()
        viewModel.carAccidents.observeForever { }

        val map = accidentsOf(viewModel, 1)

        assertEquals(near, map.carAccidents.single().accidentId)
        assertEquals(1, map.totals.quantity)
        assertEquals("Choque", map.carAccidents.single().accidentDetail?.accidentType)
    }

    /** The sheet of the map screens, given the map's view model as MapFilterFragment does. */
    class FilterSheet(private val mapViewModel: MapViewModel) : BaseFilterSheetFragment() {
        override fun createViewModel() = mapViewModel
        override fun getDepartmentItems() = emptyList<MapDropDownsView.DepartmentView>()
        override fun getProvinceItems() = emptyList<MapDropDownsView.ProvinceView>()
        override fun getDistrictItems() = emptyList<MapDropDownsView.DistrictView>()
    }

    @Test
    fun filterSheetRadiusAndApplyRefetchTheMap() {
        val viewModel = viewModel()
        viewModel.carAccidents.observeForever { }
        accidentsOf(viewModel, 1)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val sheet = FilterSheet(viewModel)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, sheet).commitNow()
        sheet.showSheet()

        sheet.binding.action5Km.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RadiusKm.R_5.value, sheet.filterColorMode)
        sheet.binding.applyFiltersAction.performClick()

        assertEquals(2, accidentsOf(viewModel, 2).carAccidents.size)
        assertEquals(5, viewModel.getRadius().value)
    }

    @Test
    fun markerClickOpensTheInfoWindowWithTheDetail() {
        val viewModel = viewModel()
        viewModel.carAccidents.observeForever { }
        val feature = accidentsOf(viewModel, 1).carAccidents.single()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val mapView = MapView(activity).also { activity.setContentView(it); it.onCreate(null) }
        mapView.getMapAsync { map ->
            val adapter = CustomInfoWindowAdapter(activity.layoutInflater, activity)
            map.setInfoWindowAdapter(adapter)
            map.setOnMarkerClickListener { adapter.detail = feature.accidentDetail; false }
            map.clickMarker(map.addMarker(MarkerOptions().position(LatLng(-12.1215, -77.0301)).snippet(feature.accidentId.toString())))
        }
        shadowOf(Looper.getMainLooper()).idle()

        val window = mapView.infoWindow
        assertNotNull(window)
        assertEquals("Choque", window!!.findViewById<TextView>(R.id.accidentType).text.toString())
        assertEquals("Choque en la avenida", window.findViewById<TextView>(R.id.accidentDescription).text.toString())
    }

    @Test
    fun locateActionHandsOneAccidentToTheMapDetail() {
        val row = CarAccidentView(id = near, typeDescription = "Choque", latitude = "-12.1215", longitude = "-77.0301",
            factDetail = "Choque en la avenida", injuredNumber = 2)

        val args = AccidentMapDetailFragmentArgs.fromBundle(bundleOf("carAccident" to row))

        assertEquals(row, args.carAccident)
        assertEquals("Choque", args.carAccident.toMapDetailView().accidentType)
    }
}
