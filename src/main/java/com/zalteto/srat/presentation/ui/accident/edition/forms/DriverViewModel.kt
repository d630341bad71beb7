package com.zalteto.srat.presentation.ui.accident.edition.forms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.mobile.base.core.resource.Resource
import app.accident.insert.FindByDocumentNumberUseCase
import app.accident.insert.InsertAccidentUseCase
import app.accident.insert.UpdateDriverUseCase
import app.accident.state.MapDataSource
import app.accident.edition.ReniecCitizenView
import com.zalteto.srat.presentation.widget.SpinnerView

/**
 * Dropdown calls such as getEvents() are forwarded to configViewModelDelegate. The spinner fields
 * below call it while this view model is being constructed, so the delegate must be usable by
 * then.
 */
class DriverViewModel(
    private val updateDriverUseCase: UpdateDriverUseCase,
    private val insertNewDriversUseCase: InsertAccidentUseCase,
    configViewModelDelegate: MapDataSource,
    private val getReniecCitizenUseCase: FindByDocumentNumberUseCase
) : ViewModel(), MapDataSource by configViewModelDelegate {

    /**
     * Only this class can write the mutable holders. Observers get read-only LiveData views, each
     * value wrapped in a Resource.
     */
    private val mutableDriver = MutableLiveData<Resource<ReniecCitizenView>>()
    val driver: LiveData<Resource<ReniecCitizenView>> = mutableDriver

    private val mutableCount = MutableLiveData<Resource<Int>>()
    val count: LiveData<Resource<Int>> = mutableCount

    private val mutableStatus = MutableLiveData<Resource<Int>>()
    val status: LiveData<Resource<Int>> = mutableStatus

    // The current dropdowns value is only read; every spinner list starts empty.
    val firstItems: List<SpinnerView.Item> = getEvents().value.let { emptyList() }
    /**
     * This uses let rather than ?.let, so a null getEvents().value still yields an empty list.
     */
    val secondItems: List<SpinnerView.Item> = getEvents().value.let { emptyList() }
    val thirdItems: List<SpinnerView.Item> = getEvents().value.let { emptyList() }
    val fourthItems: List<SpinnerView.Item> = getEvents().value.let { emptyList() }
    val fifthItems: List<SpinnerView.Item> = getEvents().value.let { emptyList() }
    val sixthItems: List<SpinnerView.Item> = getEvents().value.let { emptyList() }
    val seventhItems: List<SpinnerView.Item> = getEvents().value.let { emptyList() }
    val eighthItems: List<SpinnerView.Item> = getEvents().value.let { emptyList() }
}
