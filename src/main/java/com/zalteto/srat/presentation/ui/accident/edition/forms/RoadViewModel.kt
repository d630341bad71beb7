package com.zalteto.srat.presentation.ui.accident.edition.forms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.result.Resource
import app.accident.insert.InsertRoadSituationUseCase
import app.accident.insert.UpdateRoadSituationUseCase
import app.accident.state.MapDataSource
import com.zalteto.srat.presentation.widget.SpinnerView

/**
 * Only three spinner lists are built here. Each reads details of configViewModelDelegate each
 * time it is read.
 */
class RoadViewModel(
    val updateRoadSituationUseCase: UpdateRoadSituationUseCase,
    val insertRoadSituationUseCase: InsertRoadSituationUseCase,
    configViewModelDelegate: MapDataSource
) : ViewModel(), MapDataSource by configViewModelDelegate {

    /**
     * count and status are read-only to observers; only this form (its save coroutines) sets them.
     */
    val mutableCount = MutableLiveData<Resource<Int>>()
    val count: LiveData<Resource<Int>> = mutableCount

    val mutableStatus = MutableLiveData<Resource<Int>>()
    val status: LiveData<Resource<Int>> = mutableStatus

    // Each spinner list is read from the catalogue at each call; empty until it is loaded.
    val firstItems: List<SpinnerView.Item> get() = walkabilityItems
    val secondItems: List<SpinnerView.Item> get() = roadTypeItems
    val thirdItems: List<SpinnerView.Item> get() = urbanZoneItems

}
