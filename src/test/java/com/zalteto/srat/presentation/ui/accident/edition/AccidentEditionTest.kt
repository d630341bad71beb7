package com.zalteto.srat.presentation.ui.accident.edition

import accident.repository.AccidentRepositoryImp
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.accident.adapter.AccidentFileAdapter
import app.accident.datasource.MtcRepositoryImpl
import app.accident.edition.forms.AccidentNewInvolvedVehicleFragmentArgs
import app.accident.edition.forms.AccidentNewRoadSituationFragmentArgs
import app.accident.edition.forms.NewDriverFragmentArgs
import app.accident.edition.forms.AccidentNewPassengerPedestrianFragmentArgs
import app.accident.insert.AccidentParams
import app.accident.insert.FetchAccidentByIdUseCase
import app.accident.insert.FetchDriverByIdUseCase
import app.accident.insert.FindAccidentByIdUseCase
import app.accident.insert.GetAccidentsUseCase
import app.accident.insert.LoadAccidentPersonUseCase
import app.accident.insert.UpdateAccidentUseCase
import app.accident.insert.UpdateDriverUseCase
import app.accident.insert.UpdatePassengerPedestrianUseCase
import app.accident.insert.UpdatePassengerPedestrianWithPrefsUseCase
import app.accident.insert.UpdateRoadSituationUseCase
import app.accident.insert.UploadAccidentPersonUseCase
import app.accident.insert.UploadFileUseCase
import app.accident.state.MapDataSource
import app.accident.usecase.ReverseGeocodeUseCase
import app.core.result.Resource
import app.core.util.toFileList
import app.prefs.UserPreferenceStore
import app.remote.api.AccidentFileApi
import app.remote.api.CarAccidentApi
import app.remote.api.MapAccidentApi
import app.remote.api.MtcApi
import app.remote.api.ReniecApi
import com.zalteto.srat.R
import com.zalteto.srat.Screen
import com.zalteto.srat.presentation.ui.accident.CarAccidentView
import com.zalteto.srat.presentation.ui.accident.edition.tabs.AccidentDetailFragment
import com.zalteto.srat.presentation.ui.accident.edition.tabs.AccidentDetailViewModel
import com.zalteto.srat.presentation.ui.accident.edition.tabs.AccidentInformationViewModel
import com.zalteto.srat.presentation.ui.accident.file.AccidentFileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer
import java.lang.reflect.Proxy

/**
 * The accident edition (J15-J17) and the accident file (J22) against the stand-in server, through
 * the app's view models, use cases, repository, adapter, bindings and the detail-lists tab: an
 * accident holding one involved vehicle, driver, passenger and road situation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class AccidentEditionTest {
    private val root = StandInServer.start()
    private val store = StandInServer.store()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = UserPreferenceStore(context).apply { cachedMtcToken = "Bearer " + store.issueToken(7) }
    private val io = Dispatchers.IO

    private inline fun <reified T> api(path: String): T = Retrofit.Builder()
        .baseUrl(root + path)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(T::class.java)

    private val repository = AccidentRepositoryImp(MtcRepositoryImpl(
        api<MapAccidentApi>("api/Mapa/"), api<CarAccidentApi>("api/Principal/"), api<MtcApi>("api/AccidenteTransito/"),
        api<AccidentFileApi>("api/File/"), api<ReniecApi>("api/DataExterna/"), prefs
    ))

    private val accidentId = store.insertAccident("""{"id_clase_accidente":2,"fecha_registro":"05/03/2024",
        "hora_registro":"10:30","latitud":-12.1215,"longitud":-77.0301,"direccion":"Av. Larco 101",
        "detalle_hechos":"Choque en el cruce","usuario_creacion":7}""")
    private val vehicleId = store.insertVehicle("""{"id_accidente_transito":$accidentId,
        "placa_vehiculo_involucrado":"ABC123","id_situacion_vehiculo":1,"id_tipo_vehiculo":1,"id_estado_soat":1,
        "id_estado_citv":1}""")
    private val driverId = store.insertDriver("""{"id_vehiculo_involucrado":$vehicleId,"id_tipo_documento":1,
        "dni":"45678912","nombre":"Ana","apellido_paterno":"Rios","apellido_materno":"Paz","id_estado_licencia":1,
        "sancion":true}""")
    private val personId = store.insertPerson("""{"id_accidente_transito":$accidentId,"id_vehiculo_involucrado":$vehicleId,
        "id_tipo_persona_accidente":1,"id_situacion_pea_pas_ocu":1,"id_tipo_documento":1,"dni":"70123456",
        "nombre":"Luis","apellido_paterno":"Soto","apellido_materno":"Vega"}""")
    private val roadId = store.insertRoadSituation("""{"id_accidente_transito":$accidentId,"id_tipo_via":1,
        "id_tipo_zona":1,"id_tipo_transitabilidad":1}""")
    private val externalCode = store.accident(accidentId).get("cod_acc_transito_externo").asString

    private val mapDataSource = Proxy.newProxyInstance(
        MapDataSource::class.java.classLoader, arrayOf(MapDataSource::class.java)
    ) { _, method, _ -> if (method.returnType == List::class.java) emptyList<Any>() else null } as MapDataSource

    /** Builds the edition screen's view models as the app's Hilt factories do. */
    private val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
            AccidentDetailViewModel::class.java -> AccidentDetailViewModel(
                LoadAccidentPersonUseCase(repository, io), FindAccidentByIdUseCase(repository, io),
                FetchAccidentByIdUseCase(repository, io), FetchDriverByIdUseCase(repository, io),
                GetAccidentsUseCase(repository, io), UpdateDriverUseCase(repository, io),
                UpdatePassengerPedestrianUseCase(repository, io), UpdateRoadSituationUseCase(repository, io))
            AccidentEditionViewModel::class.java -> AccidentEditionViewModel(mapDataSource)
            else -> throw IllegalArgumentException(modelClass.name)
        } as T
    }

    private fun informationViewModel() = AccidentInformationViewModel(
        UpdateAccidentUseCase(repository, io), UpdatePassengerPedestrianWithPrefsUseCase(repository, prefs, io),
        UploadFileUseCase(repository, io), ReverseGeocodeUseCase(context, io), UploadAccidentPersonUseCase(repository, io))

    /** The accident as the information tab loads it: by its external code, first row. */
    private fun loadAccident(viewModel: AccidentInformationViewModel): CarAccidentView {
        val params = AccidentParams("", externalCode, null, null, 0, "", 10, 0, 0, 0, 0, "", "", "", 0, null, null)
        viewModel.viewModelScope.launch { viewModel.searchAccident(params) }
        Screen.waitUntil { viewModel.accidentsLiveData.value is Resource.Success }
        return (viewModel.accidentsLiveData.value as Resource.Success).data
    }

    @Test
    fun generalInformationIsChangedAndReadBack() {
        val viewModel = informationViewModel()
        val accident = loadAccident(viewModel)
        assertEquals("Av. Larco 101", accident.address)

        // Save: the ubigeo of the point, then the update with the edited address and detail.
        viewModel.getUbigeo(accident.latitude.toDouble(), accident.longitude.toDouble())
        Screen.waitUntil { viewModel.uploadResultLiveData.value?.peekContent() is Resource.Success }
        val place = (viewModel.uploadResultLiveData.value!!.peekContent() as Resource.Success).data
        viewModel.updateAccident(accident.id, accident.internalCode, accident.externalCode, "05/03/2024", "11:45",
            accident.typeId, "Av. Pardo 250", "Choque lateral", accident.latitude.toDouble(), accident.longitude.toDouble(),
            place.departmentId, place.provinceId, place.districtId, 0, "", "", "", true, accident.policeStationId)
        Screen.waitUntil { viewModel.updateResultLiveData.value?.peekContent() is Resource.Success }

        val stored = store.accident(accidentId)
        assertEquals("Av. Pardo 250", stored.get("direccion").asString)
        assertEquals("Choque lateral", stored.get("detalle_hechos").asString)
        assertEquals("11:45", stored.get("hora_registro").asString)
        assertEquals("Av. Pardo 250", loadAccident(informationViewModel()).address)
    }

    /** The "fragment" navigator of the graph, recording which form is opened with which arguments. */
    @Navigator.Name("fragment")
    class RecordingNavigator : Navigator<NavDestination>() {
        val opened = ArrayList<Pair<Int, Bundle?>>()
        override fun createDestination() = NavDestination(this)
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?): NavDestination {
            opened += destination.id to args
            return destination
        }
        override fun popBackStack() = true
    }

    /** Stands in for the edition screen: holds the tab and its view models. */
    class EditionHost(private val factory: ViewModelProvider.Factory) : Fragment() {
        override fun getDefaultViewModelProviderFactory() = factory
        override fun onCreateView(inflater: android.view.LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            FrameLayout(inflater.context).apply { id = View.generateViewId() }
    }

    @Test
    fun detailListsShowTheStandInRowsAndOpenTheForms() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val navigator = RecordingNavigator()
        val navController = NavHostController(activity).apply {
            navigatorProvider.addNavigator(navigator)
            setGraph(R.navigation.nav_accident)
            navigate(R.id.accidentEditionFragment, Bundle().apply {
                putString("carAccidentCode", externalCode); putInt("carAccidentId", accidentId)
            })
        }
        Navigation.setViewNavController(activity.findViewById(android.R.id.content), navController)
        val host = EditionHost(factory)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        ViewModelProvider(host, factory).get(AccidentEditionViewModel::class.java).setAccidentId(accidentId)
        val tab = AccidentDetailFragment()
        host.childFragmentManager.beginTransaction().add(host.requireView().id, tab).commitNow()

        Screen.waitUntil {
            tab.binding.involvedVehicleList.childCount == 1 && tab.binding.driverList.childCount == 1 &&
                tab.binding.passengerPedestrianList.childCount == 1 && tab.binding.roadSituationList.childCount == 1
        }
        val screen = Screen.lines(tab.binding.root)
        println(screen.joinToString("\n"))
        assertTrue(screen.contains("text tvPlate: ABC123"))
        assertTrue(screen.contains("text tvDni: 45678912"))
        assertTrue(screen.contains("text tvDni: 70123456"))

        navigator.opened.clear()
        // Each form opens from the edition screen and returns to it.
        for (open in listOf(tab.binding.addInvolvedVehicle, tab.binding.driverList.getChildAt(0),
                tab.binding.addPassengerPedestrian, tab.binding.roadSituationList.getChildAt(0))) {
            open.performClick()
            navController.popBackStack()
        }
        val opened = navigator.opened
        assertEquals(listOf(R.id.accidentNewInvolvedVehicleFragment, R.id.accidentNewDriverFragment,
            R.id.accidentNewPassengerPedestrianFragment, R.id.accidentNewRoadSituationFragment), opened.map { it.first })

        val vehicle = AccidentNewInvolvedVehicleFragmentArgs.fromBundle(opened[0].second!!)
        assertTrue(vehicle.isNew); assertNull(vehicle.involvedVehicle); assertEquals(accidentId, vehicle.carAccidentId)
        val driver = NewDriverFragmentArgs.fromBundle(opened[1].second!!)
        assertFalse(driver.isNew); assertEquals(driverId.toString(), driver.driver!!.id)
        assertEquals("ABC123", driver.involvedVehiclePlates.single().plate)
        val person = AccidentNewPassengerPedestrianFragmentArgs.fromBundle(opened[2].second!!)
        assertTrue(person.isNew); assertNull(person.person); assertEquals(accidentId, person.carAccidentId)
        val road = AccidentNewRoadSituationFragmentArgs.fromBundle(opened[3].second!!)
        assertFalse(road.isNew); assertEquals(roadId, road.road!!.roadSituationId); assertEquals(accidentId, road.carAccidentId)
    }

    @Test
    fun accidentFileShowsEverySection() {
        val accident = loadAccident(informationViewModel())
        val viewModel = AccidentFileViewModel(LoadAccidentPersonUseCase(repository, io), FindAccidentByIdUseCase(repository, io),
            FetchAccidentByIdUseCase(repository, io), FetchDriverByIdUseCase(repository, io))
        val adapter = AccidentFileAdapter()
        // As AccidentFileFragment does: the general data from the row, then the four lists.
        val fileList = toFileList(accident)
        adapter.generalInfo = fileList
        adapter.setItems(adapter.buildItems(fileList))
        viewModel.pageIndex.value = accidentId
        viewModel.involvedVehicles.observeForever { (it as? Resource.Success)?.let { r -> adapter.setInvolvedVehicles(r.data) } }
        viewModel.drivers.observeForever { (it as? Resource.Success)?.let { r -> adapter.setDrivers(r.data) } }
        viewModel.passengersPedestrians.observeForever { (it as? Resource.Success)?.let { r -> adapter.setPassengerPedestrians(r.data) } }
        viewModel.roadSituations.observeForever { (it as? Resource.Success)?.let { r -> adapter.setRoadSituations(r.data) } }
        Screen.waitUntil { adapter.itemCount == 10 }

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        val screen = Screen.lines(list)
        println(screen.joinToString("\n"))
        for (line in listOf("text sectionHeaderTitle: Datos generales del accidente", "text tvCode: $externalCode",
                "text tvAddress: Av. Larco 101", "text tvDate: 05/03/2024", "text sectionHeaderTitle: Vehículos involucrados",
                "text tvPlate: ABC123", "text sectionHeaderTitle: Conductores", "text tvDni: 45678912",
                "text sectionHeaderTitle: Pasajeros / Peatones / Ocupantes", "text tvDni: 70123456",
                "text sectionHeaderTitle: Situación vía")) {
            assertTrue("missing $line", screen.contains(line))
        }
        assertTrue(personId > 0)
    }
}
