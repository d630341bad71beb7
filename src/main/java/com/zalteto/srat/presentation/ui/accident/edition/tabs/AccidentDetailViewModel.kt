/*
 * Exposes the four lists of one accident (involved vehicles, drivers, passengers and pedestrians,
 * and road situations), all driven by a single input, selectedAccidentId. When that id changes,
 * each switchMap calls its use case with the new id, passes the result to the matching flow class
 * and turns it into LiveData with asLiveData. At that moment switchMap drops the previous source,
 * so observers only get results for the latest id. Nothing is fetched until an id is set and the
 * list is observed.
 */
package com.zalteto.srat.presentation.ui.accident.edition.tabs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import accident.flow.DriverFlow
import accident.flow.InvolvedVehicleFlow
import accident.flow.PassengerPedestrianFlow
import accident.flow.RoadSituationFlow
import app.accident.insert.FetchAccidentByIdUseCase
import app.accident.insert.FetchDriverByIdUseCase
import app.accident.insert.FindAccidentByIdUseCase
import app.accident.insert.GetAccidentsUseCase
import app.accident.insert.InvolvedVehicleParams
import app.accident.insert.LoadAccidentPersonUseCase
import app.accident.insert.UpdateDriverUseCase
import app.accident.insert.UpdatePassengerPedestrianUseCase
import app.accident.insert.UpdateRoadSituationUseCase
import app.core.result.Event
import app.core.result.Resource
import com.zalteto.srat.presentation.ui.accident.file.DriverView
import com.zalteto.srat.presentation.ui.accident.file.InvolvedVehicleView
import com.zalteto.srat.presentation.ui.accident.file.PassengerPedestrianView
import com.zalteto.srat.presentation.ui.accident.file.RoadSituationView

/**
 * Only the four fetch use cases are kept as properties and read by the lists. The vehicle one
 * takes InvolvedVehicleParams, while the other three take the bare id.
 */
class AccidentDetailViewModel(
    private val getInvolvedVehiclesUseCase: LoadAccidentPersonUseCase,
    private val getDriversUseCase: FindAccidentByIdUseCase,
    private val getPassengersPedestriansUseCase: FetchAccidentByIdUseCase,
    private val getRoadSituationsUseCase: FetchDriverByIdUseCase,
    updateInvolvedVehicleUseCase: GetAccidentsUseCase,
    updateDriverUseCase: UpdateDriverUseCase,
    updatePassengerPedestrianUseCase: UpdatePassengerPedestrianUseCase,
    updateRoadSituationUseCase: UpdateRoadSituationUseCase
) :
    ViewModel() {

    val isBusy = MutableLiveData(false)
    private val isRefreshing = MutableLiveData(false)
    private val isEditing = MutableLiveData(false)
    val isSaved = MutableLiveData(false)

    /**
     * Setting the same id again still triggers a reload, because each run of the switchMap lambdas
     * builds a new LiveData.
     */
    val selectedAccidentId = MutableLiveData<Int>()

    private val involvedVehiclesResult = MutableLiveData<Event<Resource<String>>>()
    private val driversResult = MutableLiveData<Event<Resource<String>>>()
    private val roadSituationsResult = MutableLiveData<Event<Resource<Int>>>()
    private val passengersResult = MutableLiveData<Event<Resource<Int>>>()

    // Each section is reloaded whenever the selected accident changes
    private val availableDrivers = selectedAccidentId.switchMap { selectedAccidentId ->
        DriverFlow(getDriversUseCase(selectedAccidentId)).asLiveData()
    }

    private val availablePassengersPedestrian = selectedAccidentId.switchMap { selectedAccidentId ->
        PassengerPedestrianFlow(getPassengersPedestriansUseCase(selectedAccidentId)).asLiveData()
    }

    private val availableRoadSituation = selectedAccidentId.switchMap { selectedAccidentId ->
        RoadSituationFlow(getRoadSituationsUseCase(selectedAccidentId)).asLiveData()
    }

    /**
     * The params fix skip at 0 and take at 30 for every id, so each reload asks for the same
     * window and nothing here moves it forward.
     */
    private val availableRoadVehicles = selectedAccidentId.switchMap { selectedAccidentId ->
        InvolvedVehicleFlow(
            getInvolvedVehiclesUseCase(
                InvolvedVehicleParams(
                    selectedAccidentId,
                    skip = 0,
                    take = 30
                )
            )
        ).asLiveData()
    }

    /** The four sections of the accident, read by the detail-lists tab. */
    val involvedVehicles: LiveData<Event<Resource<List<InvolvedVehicleView>>>> get() = availableRoadVehicles
    /**
     * Each getter returns the switchMap result itself under a read-only type, so observers cannot
     * set values and repeated reads give the same instance.
     */
    val drivers: LiveData<Event<Resource<List<DriverView>>>> get() = availableDrivers
    val passengersPedestrians: LiveData<Event<Resource<List<PassengerPedestrianView>>>> get() = availablePassengersPedestrian
    val roadSituations: LiveData<Event<Resource<List<RoadSituationView>>>> get() = availableRoadSituation

}
