package com.zalteto.srat.presentation.ui.accident.edition.forms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.result.Resource
import app.accident.insert.FindByDocumentNumberUseCase
import app.accident.insert.InsertAccidentUseCase
import app.accident.insert.UpdateDriverUseCase
import app.accident.state.MapDataSource
import app.accident.edition.ReniecCitizenView
import com.zalteto.srat.presentation.widget.SpinnerView

/**
 * Dropdown calls such as events are forwarded to configViewModelDelegate. The spinner fields
 * below call it each time they are read.
 */
class DriverViewModel(
    val updateDriverUseCase: UpdateDriverUseCase,
    val insertNewDriversUseCase: InsertAccidentUseCase,
    configViewModelDelegate: MapDataSource,
    val getReniecCitizenUseCase: FindByDocumentNumberUseCase
) : ViewModel(), MapDataSource by configViewModelDelegate {

    /**
     * Only this form (its save listener and coroutines) writes the mutable holders. Observers get
     * read-only LiveData views, each value wrapped in a Resource.
     */
    val mutableDriver = MutableLiveData<Resource<ReniecCitizenView>>()
    val driver: LiveData<Resource<ReniecCitizenView>> = mutableDriver

    val mutableCount = MutableLiveData<Resource<Int>>()
    val count: LiveData<Resource<Int>> = mutableCount

    val mutableStatus = MutableLiveData<Resource<Int>>()
    val status: LiveData<Resource<Int>> = mutableStatus

    // Each spinner list is read from the catalogue at each call; empty until it is loaded.
    val firstItems: List<SpinnerView.Item> get() = driverTypeItems
    val secondItems: List<SpinnerView.Item> get() = documentTypeItems
    val thirdItems: List<SpinnerView.Item> get() = sexItems
    val fourthItems: List<SpinnerView.Item> get() = licenseStatusItems
    val fifthItems: List<SpinnerView.Item> get() = ethylDosajeItems
    val sixthItems: List<SpinnerView.Item> get() = ethylDosajeResultItems
    val seventhItems: List<SpinnerView.Item> get() = driverStatusItems
    val eighthItems: List<SpinnerView.Item> get() = driverSituationItems
}
