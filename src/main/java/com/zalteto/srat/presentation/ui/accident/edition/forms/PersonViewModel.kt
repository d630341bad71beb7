package com.zalteto.srat.presentation.ui.accident.edition.forms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.mobile.base.core.resource.Resource
import app.accident.insert.FindByDocumentNumberUseCase
import app.accident.insert.InsertPassengerPedestrianUseCase
import app.accident.insert.UpdatePassengerPedestrianUseCase
import app.accident.state.MapDataSource
import app.accident.edition.ReniecCitizenView
import com.zalteto.srat.presentation.widget.SpinnerView

/**
 * MapDataSource calls such as getStatus() go to configViewModelDelegate. The spinner fields invoke
 * it during construction, so it must be usable by then.
 */
class PersonViewModel(
    private val updatePassengerPedestrianUseCase: UpdatePassengerPedestrianUseCase,
    private val insertNewPassengerPedestrianUseCase: InsertPassengerPedestrianUseCase,
    configViewModelDelegate: MapDataSource,
    private val getReniecCitizenUseCase: FindByDocumentNumberUseCase
) : ViewModel(), MapDataSource by configViewModelDelegate {

    /**
     * person carries the looked-up citizen as a Resource. The mutable holder stays private so only
     * this class posts to it.
     */
    private val mutablePerson = MutableLiveData<Resource<ReniecCitizenView>>()
    val person: LiveData<Resource<ReniecCitizenView>> = mutablePerson

    private val mutableCount = MutableLiveData<Resource<Int>>()
    val count: LiveData<Resource<Int>> = mutableCount

    private val mutableStatus = MutableLiveData<Resource<Int>>()
    /**
     * This is published as personStatus, not status, so observers must bind to that name.
     */
    val personStatus: LiveData<Resource<Int>> = mutableStatus

    // The current dropdowns value is only read; every spinner list starts empty.
    val firstItems: List<SpinnerView.Item> = getStatus().value.let { emptyList() }
    /**
     * let also runs when getStatus().value is null, so the list is empty either way.
     */
    val secondItems: List<SpinnerView.Item> = getStatus().value.let { emptyList() }
    val thirdItems: List<SpinnerView.Item> = getStatus().value.let { emptyList() }
    val fourthItems: List<SpinnerView.Item> = getStatus().value.let { emptyList() }
    val fifthItems: List<SpinnerView.Item> = getStatus().value.let { emptyList() }

}
