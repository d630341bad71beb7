package com.zalteto.srat.presentation.ui.accident.edition.forms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.mobile.base.core.resource.Resource
import app.accident.insert.GetAccidentsUseCase
import app.accident.insert.InsertInvolvedVehicleUseCase
import app.accident.state.MapDataSource
import com.zalteto.srat.presentation.widget.SpinnerView

/**
 * getState() and the other MapDataSource members are served by configViewModelDelegate. The
 * spinner fields call it while the view model is being constructed.
 */
class InvolvedVehicleViewModel(
    private val updateInvolvedVehicleUseCase: GetAccidentsUseCase,
    private val insertInvolvedVehicleUseCase: InsertInvolvedVehicleUseCase,
    configViewModelDelegate: MapDataSource
) : ViewModel(), MapDataSource by configViewModelDelegate {

    /**
     * count and status are exposed read-only, so observers cannot post values; only this view
     * model updates them.
     */
    private val mutableCount = MutableLiveData<Resource<Int>>()
    val count: LiveData<Resource<Int>> = mutableCount

    private val mutableStatus = MutableLiveData<Resource<Int>>()
    val status: LiveData<Resource<Int>> = mutableStatus

    // The current dropdowns value is only read; every spinner list starts empty.
    val firstItems: List<SpinnerView.Item> = getState().value.let { emptyList() }
    /**
     * let also runs when getState().value is null, so the list is empty in that case too.
     */
    val secondItems: List<SpinnerView.Item> = getState().value.let { emptyList() }
    val thirdItems: List<SpinnerView.Item> = getState().value.let { emptyList() }
    val fourthItems: List<SpinnerView.Item> = getState().value.let { emptyList() }
    val fifthItems: List<SpinnerView.Item> = getState().value.let { emptyList() }
    val sixthItems: List<SpinnerView.Item> = getState().value.let { emptyList() }
    val seventhItems: List<SpinnerView.Item> = getState().value.let { emptyList() }
    val eighthItems: List<SpinnerView.Item> = getState().value.let { emptyList() }
}
