/*
 * Turns one accident id into four LiveData streams, each backed by a use case whose result is
 * wrapped in a flow class and converted with asLiveData. Nothing loads until pageIndex is set; the
 * fragment sets it from its navigation arguments.
 */
package com.zalteto.srat.presentation.ui.accident.file

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import app.accident.file.DriversFlow
import app.accident.file.InvolvedVehiclesFlow
import app.accident.file.PassengersFlow
import app.accident.file.RoadSituationsFlow
import app.accident.insert.FetchAccidentByIdUseCase
import app.accident.insert.FetchDriverByIdUseCase
import app.accident.insert.FindAccidentByIdUseCase
import app.accident.insert.InvolvedVehicleParams
import app.accident.insert.LoadAccidentPersonUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AccidentFileViewModel @Inject constructor(
    val getInvolvedVehiclesUseCase: LoadAccidentPersonUseCase,
    val getDriversUseCase: FindAccidentByIdUseCase,
    val getPassengersPedestriansUseCase: FetchAccidentByIdUseCase,
    val getRoadSituationsUseCase: FetchDriverByIdUseCase
) : ViewModel() {

    /**
     * Holds the accident id; every stream below is keyed on it, so each new value restarts all
     * four loads.
     */
    val pageIndex = MutableLiveData<Int>()

    /**
     * switchMap drops the previous source when the id changes, so results for an older id are no
     * longer delivered.
     */
    val involvedVehicles = pageIndex.switchMap {
        InvolvedVehiclesFlow(getInvolvedVehiclesUseCase.execute(InvolvedVehicleParams(it, 0, 30))).asLiveData()
    }

    val drivers = pageIndex.switchMap {
        DriversFlow(getDriversUseCase.execute(it)).asLiveData()
    }

    val passengersPedestrians = pageIndex.switchMap {
        PassengersFlow(getPassengersPedestriansUseCase.execute(it)).asLiveData()
    }

    val roadSituations = pageIndex.switchMap {
        RoadSituationsFlow(getRoadSituationsUseCase.execute(it)).asLiveData()
    }

}
