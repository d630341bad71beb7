package com.zalteto.srat.presentation.ui.accident.edition.forms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.mobile.base.core.resource.Resource
import app.accident.insert.InsertRoadSituationUseCase
import app.accident.insert.UpdateRoadSituationUseCase
import app.accident.state.MapDataSource
import com.zalteto.srat.presentation.widget.SpinnerView

/**
 * Only three spinner lists are built here. Each calls getDetails() on configViewModelDelegate
 * during construction.
 */
class RoadViewModel(
    private val updateRoadSituationUseCase: UpdateRoadSituationUseCase,
    private val insertRoadSituationUseCase: InsertRoadSituationUseCase,
    configViewModelDelegate: MapDataSource
) : ViewModel(), MapDataSource by configViewModelDelegate {

    /**
     * count and status are read-only to observers; only this view model can set them.
     */
    private val mutableCount = MutableLiveData<Resource<Int>>()
    val count: LiveData<Resource<Int>> = mutableCount

    private val mutableStatus = MutableLiveData<Resource<Int>>()
    val status: LiveData<Resource<Int>> = mutableStatus

    // The current dropdowns value is only read; every spinner list starts empty.
    val firstItems: List<SpinnerView.Item> = getDetails().value.let { emptyList() }
    /**
     * This uses let rather than ?.let, so a null getDetails().value still yields an empty list.
     */
    val secondItems: List<SpinnerView.Item> = getDetails().value.let { emptyList() }
    val thirdItems: List<SpinnerView.Item> = getDetails().value.let { emptyList() }

}
