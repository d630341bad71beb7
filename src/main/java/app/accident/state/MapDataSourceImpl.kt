/*
 * Loads the accident form's catalogues and turns them into spinner items. Construction starts six
 * coroutines on ioDispatcher inside externalScope. One posts a fixed list of accident types; each
 * of the other five reads one JSON asset, parses it with Gson through a TypeToken subclass, and
 * posts the result into its own MutableLiveData. The LiveData properties expose those holders to
 * observers, while each *Items getter reads its holder's current value at call time and converts
 * one of its lists with toItems. setSelectedLocation stands apart: it hands a coordinate to the
 * save use case without touching any holder.
 */
package app.accident.state

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.accident.roadsituation.dropdowns.DriverDropDownsView
import app.accident.roadsituation.dropdowns.InvolvedVehicleDropDownsView
import app.accident.roadsituation.dropdowns.PassengerPedestrianDropDownsView
import app.accident.roadsituation.dropdowns.RoadSituationDropDownsView
import app.accident.usecase.LastLocationParams
import app.accident.usecase.SaveLastLocationUseCase
import app.map.model.MapDropDownsView
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.zalteto.srat.presentation.widget.SpinnerView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.IOException

/**
 * Supplies the accident form's dropdown data: one hard-coded list and five sets parsed from
 * bundled JSON assets, all loaded once when this is constructed.
 */
class MapDataSourceImpl(
    private val updateUserLastLocationUseCase: SaveLastLocationUseCase,
    private val externalScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val context: Context,
) : MapDataSource {
    /**
     * Filled by postValue from an IO coroutine, which hands the value to the main thread, so value
     * reads stay null until that hand-off has run, even after the coroutine itself has finished.
     */
    private val accidentTypes = MutableLiveData<List<SpinnerView.Item>>()
    /**
     * Empty until the init load sets accidentTypes; never null.
     */
    override val spinnerItems: List<SpinnerView.Item> get() = accidentTypes.value ?: emptyList()

    private val conductorVehicles = MutableLiveData<DriverDropDownsView>()
    /**
     * Driver and vehicle dropdowns parsed from listarConductorVehiculoControl.json.
     */
    override val events: LiveData<DriverDropDownsView> get() = conductorVehicles

    private val roadSituations = MutableLiveData<RoadSituationDropDownsView>()
    /**
     * Road situation dropdowns parsed from listarSituacionViaControl.json.
     */
    override val details: LiveData<RoadSituationDropDownsView> get() = roadSituations

    private val passengers = MutableLiveData<PassengerPedestrianDropDownsView>()
    /**
     * Passenger and pedestrian dropdowns parsed from listarPasajeroPeatonControl.json.
     */
    override val personDropDowns: LiveData<PassengerPedestrianDropDownsView> get() = passengers

    private val vehiclesInvolved = MutableLiveData<InvolvedVehicleDropDownsView>()
    /**
     * Involved-vehicle dropdowns parsed from listarVehiculoInvolucradoControl.json.
     */
    override val state: LiveData<InvolvedVehicleDropDownsView> get() = vehiclesInvolved

    private val accidentMap = MutableLiveData<MapDropDownsView>()
    /**
     * Map dropdowns parsed from listarAccidenteMapaCombo.json.
     */
    override val searchResults: LiveData<MapDropDownsView> get() = accidentMap

    /**
     * Each getter rereads vehiclesInvolved.value on every access and caches nothing. A caller that
     * asks before the load has posted gets an empty list and must ask again later. For example, a
     * null value gives null?.vehicleTypes, which is null, and toItems turns that into an empty
     * list.
     */
    override val vehicleTypeItems get() = vehiclesInvolved.value?.vehicleTypes.toItems()
    override val soatStatusItems get() = vehiclesInvolved.value?.soatStatuses.toItems()
    override val citvStatusItems get() = vehiclesInvolved.value?.citvStatuses.toItems()
    override val transportModeItems get() = vehiclesInvolved.value?.transportModes.toItems()
    override val modeStatusItems get() = vehiclesInvolved.value?.modeStatuses.toItems()
    override val vehicleSituationItems get() = vehiclesInvolved.value?.vehicleSituations.toItems()
    override val circulationCardItems get() = vehiclesInvolved.value?.circulationCards.toItems()
    override val insuranceCompanyItems get() = vehiclesInvolved.value?.insuranceCompanies.toItems()

    /**
     * Same pattern over the driver catalogue: the result reflects conductorVehicles at the moment
     * of the call, empty until its load has posted.
     */
    override val driverTypeItems get() = conductorVehicles.value?.driverTypes.toItems()
    override val documentTypeItems get() = conductorVehicles.value?.documentTypes.toItems()
    override val licenseStatusItems get() = conductorVehicles.value?.licenseStatuses.toItems()
    override val ethylDosajeItems get() = conductorVehicles.value?.ethylDosajes.toItems()
    override val ethylDosajeResultItems get() = conductorVehicles.value?.ethylDosajeResults.toItems()
    override val driverStatusItems get() = conductorVehicles.value?.driverStatuses.toItems()
    override val driverSituationItems get() = conductorVehicles.value?.driverSituations.toItems()

    /**
     * Reads the passenger and pedestrian catalogue the same way, so the result is empty before
     * that asset has been parsed and posted.
     */
    override val personTypeItems get() = passengers.value?.personTypes.toItems()
    override val personSituationItems get() = passengers.value?.personSituations.toItems()
    override val sexItems get() = passengers.value?.sexTypes.toItems()
    override val statusItems get() = passengers.value?.initialStatuses.toItems()

    /**
     * Reads the road catalogue, with roadTypeItems taken from viaTypes and urbanZoneItems from
     * zoneTypes.
     */
    override val walkabilityItems get() = roadSituations.value?.walkabilities.toItems()
    override val roadTypeItems get() = roadSituations.value?.viaTypes.toItems()
    override val urbanZoneItems get() = roadSituations.value?.zoneTypes.toItems()

    /**
     * Gson reads each catalogue entry as a map of its JSON fields; its typeId (a number) becomes
     * the item code and its description the item text.
     */
    private fun List<Any>?.toItems(): List<SpinnerView.Item> = orEmpty().map { entry ->
        val fields = entry as Map<*, *>
        // Gson stores JSON numbers in untyped maps as Double, so an entry {typeId=3.0,
        // description="A"} gives code "3" after toInt().toString() drops the fraction. The
        // description goes through toString, so a missing one becomes the text "null".
        SpinnerView.Item((fields["typeId"] as Number).toInt().toString(), fields["description"].toString())
    }

    /**
     * Runs at construction, so creating this object starts all loads at once. They live in
     * externalScope rather than in any screen and keep running if the screen that asked goes away.
     */
    init {
        Timber.d("on configviewmodeldelegate init")
        // Each load runs in its own coroutine, so the six values arrive in no fixed order and
        // observers must cope with any of them still being unset.
        externalScope.launch(ioDispatcher) {
            // Entries are sorted by label, so ids run out of numeric order; the id string
            // identifies the accident type, not its position.
            val accidentTypeList = listOf(
                SpinnerView.Item(
                    "1",
                    "Atropello"
                ),
                SpinnerView.Item(
                    "6",
                    "Atropello Fuga"
                ),
                SpinnerView.Item(
                    "8",
                    "Caída de pasajero"
                ),
                SpinnerView.Item(
                    "2",
                    "Choque"
                ),
                SpinnerView.Item(
                    "9",
                    "Choque con objeto fijo"
                ),
                SpinnerView.Item(
                    "7",
                    "Choque Fuga"
                ),
                SpinnerView.Item(
                    "3",
                    "Despiste"
                ),
                SpinnerView.Item(
                    "11",
                    "Especial"
                ),
                SpinnerView.Item(
                    "5",
                    "Ferroviario"
                ),
                SpinnerView.Item(
                    "10",
                    "Incendio"
                ),
                SpinnerView.Item(
                    "4",
                    "Volcadura"
                ),
            )
            // postValue rather than setValue because this runs off the main thread; observers
            // receive the list on the main thread afterwards.
            accidentTypes.postValue(accidentTypeList)
        }

        // The five asset loads below share one shape: read the whole file as text, parse it into
        // the view type, then post it.
        externalScope.launch(ioDispatcher) {
            // An IOException is printed and not rethrown, so the parse below then receives null.
            val jsonString: String? = try {
                // use closes the reader, and with it the asset stream, whether readText returns or
                // throws.
                context.getAssets().open("listarVehiculoInvolucradoControl.json").bufferedReader().use { it.readText() }
            } catch (ex: IOException) {
                ex.printStackTrace()
                null
            }
            // The token subclass supplies the Type that Gson maps this JSON onto.
            val receivedData: InvolvedVehicleDropDownsView = Gson().fromJson(jsonString, VehicleInvolvedListToken().type)
            // Once this post reaches the main thread, the vehicle *Items getters above start
            // returning real lists.
            vehiclesInvolved.postValue(receivedData)
        }

        externalScope.launch(ioDispatcher) {
            val jsonString: String? = try {
                context.getAssets().open("listarConductorVehiculoControl.json").bufferedReader().use { it.readText() }
            } catch (ex: IOException) {
                ex.printStackTrace()
                null
            }
            val receivedData: DriverDropDownsView = Gson().fromJson(jsonString, ConductorVehicleListToken().type)
            // Feeds the driver *Items getters and observers of events.
            conductorVehicles.postValue(receivedData)
        }

        externalScope.launch(ioDispatcher) {
            val jsonString: String? = try {
                context.getAssets().open("listarSituacionViaControl.json").bufferedReader().use { it.readText() }
            } catch (ex: IOException) {
                ex.printStackTrace()
                null
            }
            val receivedData: RoadSituationDropDownsView = Gson().fromJson(jsonString, RoadSituationListToken().type)
            // Feeds walkabilityItems, roadTypeItems and urbanZoneItems, and observers of details.
            roadSituations.postValue(receivedData)
        }

        externalScope.launch(ioDispatcher) {
            val jsonString: String? = try {
                context.getAssets().open("listarPasajeroPeatonControl.json").bufferedReader().use { it.readText() }
            } catch (ex: IOException) {
                ex.printStackTrace()
                null
            }
            val receivedData: PassengerPedestrianDropDownsView = Gson().fromJson(jsonString, PassengerPedesToken().type)
            // Feeds personTypeItems, personSituationItems, sexItems and statusItems, and observers
            // of personDropDowns.
            passengers.postValue(receivedData)
        }

        externalScope.launch(ioDispatcher) {
            val jsonString: String? = try {
                context.getAssets().open("listarAccidenteMapaCombo.json").bufferedReader().use { it.readText() }
            } catch (ex: IOException) {
                ex.printStackTrace()
                null
            }
            val receivedData: MapDropDownsView = Gson().fromJson(jsonString, AccidentMapToken().type)
            // Only observers of searchResults get this value; no *Items getter reads accidentMap.
            accidentMap.postValue(receivedData)
        }
    }

    /**
     * Builds LastLocationParams with latitude first, then longitude, and returns at once while the
     * save runs on ioDispatcher.
     */
    override fun setSelectedLocation(latLong: LatLng) {
        externalScope.launch(ioDispatcher) {
            // Fire-and-forget in externalScope: nothing awaits the save or sees its result.
            updateUserLastLocationUseCase.execute(LastLocationParams(latLong.latitude, latLong.longitude))
        }
    }
}
