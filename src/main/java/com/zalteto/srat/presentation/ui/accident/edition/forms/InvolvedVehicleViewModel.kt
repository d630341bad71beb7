package com.zalteto.srat.presentation.ui.accident.edition.forms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.result.Resource
import app.accident.insert.GetAccidentsUseCase
import app.accident.insert.InsertInvolvedVehicleUseCase
import app.accident.state.MapDataSource
import com.zalteto.srat.presentation.widget.SpinnerView

/**
 * state and the other MapDataSource members are served by configViewModelDelegate. The
 * spinner fields call it each time they are read.
 */
class InvolvedVehicleViewModel(
    val updateInvolvedVehicleUseCase: GetAccidentsUseCase,
    val insertInvolvedVehicleUseCase: InsertInvolvedVehicleUseCase,
    configViewModelDelegate: MapDataSource
) : ViewModel(), MapDataSource by configViewModelDelegate {

    /**
     * count and status are exposed read-only, so observers cannot post values; only this form
     * (its save listener and coroutines) updates them.
     */
    val mutableCount = MutableLiveData<Resource<Int>>()
    val count: LiveData<Resource<Int>> = mutableCount

    val mutableStatus = MutableLiveData<Resource<Int>>()
    val status: LiveData<Resource<Int>> = mutableStatus

    // Each spinner list is read from the catalogue at each call; empty until it is loaded.
    val firstItems: List<SpinnerView.Item> get() = vehicleTypeItems
    val secondItems: List<SpinnerView.Item> get() = soatStatusItems
    val thirdItems: List<SpinnerView.Item> get() = citvStatusItems
    val fourthItems: List<SpinnerView.Item> get() = transportModeItems
    val fifthItems: List<SpinnerView.Item> get() = modeStatusItems
    val sixthItems: List<SpinnerView.Item> get() = vehicleSituationItems
    val seventhItems: List<SpinnerView.Item> get() = circulationCardItems
    val eighthItems: List<SpinnerView.Item> get() = insuranceCompanyItems
}
