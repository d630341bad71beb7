/*
 * Loads and publishes the data for an accident map screen. A legend list is built once, when it is
 * first observed. The accident list is fetched from the filter values exposed by the delegated
 * AccidentFilterState and from the stored coordinates. Each accident is then filled in with its
 * detail, and the combined result is posted through carAccidents. A reset event from the filter
 * delegate reloads the saved coordinates and triggers a new fetch. Each fetch cancels the one
 * before it, so only the latest request can publish.
 */
package com.zalteto.srat.presentation.ui.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.accident.entity.LegendEntity
import app.core.result.Resource
import app.core.util.convertDate
import app.core.util.toView
import app.tabs.usecase.TabsUseCase
import app.accident.usecase.AccidentByIdUseCase
import app.accident.usecase.GetSavedDataUseCase
import app.accident.usecase.GetSavedSessionUseCase
import app.accident.usecase.MapCarAccidentParams
import app.accident.usecase.MapCarAccidentUseCase
import app.accident.state.MapDataSource
import app.accident.form.AccidentFilterState
import app.map.model.LegendView
import app.map.model.MapCarAccidentDetailView
import app.map.model.MapCarAccidentView
import app.prefs.UserPreferenceStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Filter getters such as getDays, department and getStartDate come from filtersViewModelDelegate
 * through delegation, and fetchMapCarAccidents reads their current values.
 */
class MapViewModel constructor(
    private val getLegendUseCase: TabsUseCase,
    private val getMapCarAccidentsUseCase: MapCarAccidentUseCase,
    val getLatitudeUseCase: GetSavedDataUseCase,
    val getLongitudeUseCase: GetSavedSessionUseCase,
    private val getMapCarAccidentDetailUseCase: AccidentByIdUseCase,
    filtersViewModelDelegate: AccidentFilterState,
    private val configViewModelDelegate: MapDataSource
) : ViewModel(), AccidentFilterState by filtersViewModelDelegate, MapDataSource by configViewModelDelegate {
    /**
     * Holds the coroutine of the most recent fetch so the next call can cancel it.
     */
    private var job: Job? = null

    /**
     * If the use case does not return a Success whose data is a list, the legend is emitted as an
     * empty list.
     */
    val legendList = liveData {
        val legend = getLegendUseCase(Unit) as? Resource.Success
        emit((legend?.data as? List<LegendEntity>).orEmpty().map {
            LegendView(it.color, it.description)
        })
    }

    // MediatorLiveData to combine sources
    private val _carAccidents = MediatorLiveData<Resource<MapCarAccidentView>>()
    val carAccidents: LiveData<Resource<MapCarAccidentView>> = _carAccidents

    /**
     * When these are null at fetch time, fetchMapCarAccidents sends the UserPreferenceStore
     * empty-coordinate constants instead.
     */
    val latitude = MutableLiveData<String>()
    val longitude = MutableLiveData<String>()
    private val _loadState = MutableLiveData<MapCarAccidentDetailView>()

    /**
     * The reset source only delivers events while carAccidents has an active observer, because
     * MediatorLiveData observes its sources only in that state.
     */
    init {
        // Add the source
        _carAccidents.addSource(filtersViewModelDelegate.getResetEvent( )) {
            // Reload the saved coordinates before fetching again
            viewModelScope.launch {
                latitude.value = getLatitudeUseCase.execute(Unit)
                longitude.value = getLongitudeUseCase.execute(Unit)
            }

            fetchMapCarAccidents( )
        }

    }

    /**
     * Every filter value is read synchronously before launching. Missing values fall back to an
     * empty string for text ids, 0 for days, 1 for radius and false for the thirty-day flag.
     */
    fun fetchMapCarAccidents() {
        job?.cancel( )
        val carAccidentExternalCode = getAccidentCode().value ?: ""
        val accidentTypeId = getDays().value ?: 0
        val departmentId = department().value ?: ""
        val provinceId = province().value ?: ""
        val districtId = district().value ?: ""
        val radius = getRadius().value ?: 1

        val start = getStartDate( ).value

        // Without a chosen start date, the window starts 24 hours before now.
        val startDate = if(start.isNullOrEmpty( )){
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(
                Calendar.getInstance().apply { add(Calendar.DATE, -1) }.time
            )
        }else{
            // Dates picked in the dd/MM/yyyy form are rewritten to the same timestamp pattern that
            // the defaults use.
            start.convertDate("dd/MM/yyyy","yyyy-MM-dd'T'HH:mm:ss")
        }

        val end = getEndDate( ).value

        val endDate = if(end.isNullOrEmpty( )){
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(
                Calendar.getInstance( ).time
            )
        }else{
            end.convertDate("dd/MM/yyyy","yyyy-MM-dd'T'HH:mm:ss")
        }

        // These two parameters are always sent as empty strings.
        val otherAccidentType = ""
        val carAccidentCode = ""

        val isAccidentsOverThirtyDays = getOverThirtyDays().value ?: false
        val latitude = this.latitude.value ?: UserPreferenceStore.VALUE_EMPTY_LATITUDE
        val longitude = this.longitude.value ?: UserPreferenceStore.VALUE_EMPTY_LONGITUDE

        job = viewModelScope.launch {
            // Acts as a debounce. A call made within 500 ms cancels this job during the delay, so
            // only the last call reaches the use case.
            delay(500)
            getMapCarAccidentsUseCase.execute(MapCarAccidentParams(carAccidentCode, carAccidentExternalCode,
                accidentTypeId, otherAccidentType, startDate, endDate, isAccidentsOverThirtyDays,departmentId, provinceId,
                districtId, radius, latitude =  latitude,longitude =  longitude))
                .collect {
                    when(it) {
                        is Resource.Success -> {
                            // Items are changed in place: accidentDetail is set only on a
                            // successful detail result and is left unchanged on failure.
                            val mapResult = it.data.toView( )
                            // Needs to fetch the detail for each item
                            mapResult.carAccidents.forEach { item ->
                                val detailJob = viewModelScope.launch {
                                    getMapCarAccidentDetailUseCase.execute(item.accidentId)
                                        .collect {
                                        Timber.d("fetching detail")
                                            when (it) {
                                                is Resource.Success -> {
                                                   item.accidentDetail = it.data?.toView()
                                                }
                                                is Resource.Failure -> {
                                                    Timber.d("error ${it.error}")
                                                }
                                                is Resource.Loading -> {
                                                    Timber.d("Loading...")
                                                }
                                                null -> Unit
                                            }
                                        }
                                }
                                 // Joining before the next iteration makes the detail requests run
                                 // one at a time, in list order.
                                 detailJob.join()
                            }
                            Timber.d("finished mapping detail")
                            // The list is published only after every detail request has finished,
                            // so observers never see a partly filled result.
                            _carAccidents.value = Resource.Success(mapResult)
                        }
                        is Resource.Failure -> _carAccidents.value = it
                        is Resource.Loading -> _carAccidents.value = it
                    }
                }
        }
    }
}
