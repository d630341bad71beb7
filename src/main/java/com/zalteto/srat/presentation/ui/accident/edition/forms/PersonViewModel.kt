package com.zalteto.srat.presentation.ui.accident.edition.forms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.result.Resource
import app.accident.insert.FindByDocumentNumberUseCase
import app.accident.insert.InsertPassengerPedestrianUseCase
import app.accident.insert.UpdatePassengerPedestrianUseCase
import app.accident.state.MapDataSource
import app.accident.edition.ReniecCitizenView
import com.zalteto.srat.presentation.widget.SpinnerView

/**
 * MapDataSource calls such as personDropDowns go to configViewModelDelegate. The spinner fields
 * invoke it each time they are read.
 */
class PersonViewModel(
    val updatePassengerPedestrianUseCase: UpdatePassengerPedestrianUseCase,
    val insertNewPassengerPedestrianUseCase: InsertPassengerPedestrianUseCase,
    configViewModelDelegate: MapDataSource,
    val getReniecCitizenUseCase: FindByDocumentNumberUseCase
) : ViewModel(), MapDataSource by configViewModelDelegate {

    /**
     * person carries the looked-up citizen as a Resource. Only this form (its lookup coroutine)
     * posts to the mutable holder.
     */
    val mutablePerson = MutableLiveData<Resource<ReniecCitizenView>>()
    val person: LiveData<Resource<ReniecCitizenView>> = mutablePerson

    val mutableCount = MutableLiveData<Resource<Int>>()
    val count: LiveData<Resource<Int>> = mutableCount

    val mutableStatus = MutableLiveData<Resource<Int>>()
    /**
     * This is published as personStatus, not status, so observers must bind to that name.
     */
    val personStatus: LiveData<Resource<Int>> = mutableStatus

    // Each spinner list is read from the catalogue at each call; empty until it is loaded.
    val firstItems: List<SpinnerView.Item> get() = personTypeItems
    val secondItems: List<SpinnerView.Item> get() = personSituationItems
    val thirdItems: List<SpinnerView.Item> get() = documentTypeItems
    val fourthItems: List<SpinnerView.Item> get() = sexItems
    val fifthItems: List<SpinnerView.Item> get() = statusItems

}
