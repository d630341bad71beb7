/*
 * Declares what the accident screens read for their dropdowns. Five LiveData streams each carry
 * one grouped dropdown view. Plain lists of SpinnerView.Item give the same catalogues in picker
 * form. Observers get the grouped views as they change, but the item lists are read on demand, so
 * a caller that reads a list before loading sees it empty and has to read it again later. The only
 * write is setSelectedLocation, which hands a map position to the implementation.
 */
package app.accident.state

import androidx.lifecycle.LiveData
import com.google.android.gms.maps.model.LatLng
import com.zalteto.srat.presentation.widget.SpinnerView
import app.accident.roadsituation.dropdowns.DriverDropDownsView
import app.accident.roadsituation.dropdowns.InvolvedVehicleDropDownsView
import app.accident.roadsituation.dropdowns.PassengerPedestrianDropDownsView
import app.accident.roadsituation.dropdowns.RoadSituationDropDownsView
import app.map.model.MapDropDownsView

interface MapDataSource {

    val state: LiveData<InvolvedVehicleDropDownsView>

    /**
     * The accident types; empty until they are loaded.
     */
    val spinnerItems: List<SpinnerView.Item>

    fun setSelectedLocation(latLng: LatLng)

    val details: LiveData<RoadSituationDropDownsView>

    /**
     * Holds the map-screen dropdown view, the only stream typed from the map model rather than
     * from the road-situation dropdown views.
     */
    val searchResults: LiveData<MapDropDownsView>

    val events: LiveData<DriverDropDownsView>

    val personDropDowns: LiveData<PassengerPedestrianDropDownsView>

    /*
     * The catalogues above as picker items (code = id, description), read when asked; each is
     * empty until its catalogue is loaded.
     */
    val vehicleTypeItems: List<SpinnerView.Item>
    val soatStatusItems: List<SpinnerView.Item>
    val citvStatusItems: List<SpinnerView.Item>
    val transportModeItems: List<SpinnerView.Item>
    val modeStatusItems: List<SpinnerView.Item>
    val vehicleSituationItems: List<SpinnerView.Item>
    val circulationCardItems: List<SpinnerView.Item>
    val insuranceCompanyItems: List<SpinnerView.Item>

    val driverTypeItems: List<SpinnerView.Item>
    val documentTypeItems: List<SpinnerView.Item>
    val licenseStatusItems: List<SpinnerView.Item>
    val ethylDosajeItems: List<SpinnerView.Item>
    val ethylDosajeResultItems: List<SpinnerView.Item>
    val driverStatusItems: List<SpinnerView.Item>
    val driverSituationItems: List<SpinnerView.Item>

    val personTypeItems: List<SpinnerView.Item>
    val personSituationItems: List<SpinnerView.Item>
    val sexItems: List<SpinnerView.Item>
    val statusItems: List<SpinnerView.Item>

    val walkabilityItems: List<SpinnerView.Item>
    val roadTypeItems: List<SpinnerView.Item>
    val urbanZoneItems: List<SpinnerView.Item>
}
