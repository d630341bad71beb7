package app.accident.state

import androidx.lifecycle.LiveData
import com.google.android.gms.maps.model.LatLng
import com.zalteto.srat.presentation.widget.SpinnerView
import app.accident.roadsituation.dropdowns.DriverDropDownsView
import app.accident.roadsituation.dropdowns.InvolvedVehicleDropDownsView
import app.accident.roadsituation.dropdowns.PassengerPedestrianDropDownsView
import app.accident.roadsituation.dropdowns.RoadSituationDropDownsView
import app.map.model.MapDropDownsView

/**
 * Each getter exposes dropdown state that observers may see as null.
 */
interface MapDataSource {

    fun getState(): LiveData<InvolvedVehicleDropDownsView?>

    /**
     * The list itself may be null, and it may also hold null entries.
     */
    fun getSpinnerItems(): MutableList<SpinnerView.Item?>?

    fun setSelectedLocation(latLng: LatLng?)

    fun getDetails(): LiveData<RoadSituationDropDownsView?>

    fun getSearchResults(): LiveData<MapDropDownsView?>

    fun getEvents(): LiveData<DriverDropDownsView?>

    fun getStatus(): LiveData<PassengerPedestrianDropDownsView?>
}
