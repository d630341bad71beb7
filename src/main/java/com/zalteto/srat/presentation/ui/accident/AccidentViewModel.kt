/*
 * Runs accident searches and exposes their results, along with status, title and delete results,
 * as read-only LiveData that wraps public mutable holders. The map data interface is implemented
 * by forwarding to the injected delegate. searchAccidents builds an AccidentParams from the
 * caller's filters and runs accidentSearchCoroutine in viewModelScope, so the work is cancelled
 * when the ViewModel is cleared.
 */
package com.zalteto.srat.presentation.ui.accident

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Event
import app.core.result.Resource
import app.accident.insert.AccidentParams
import app.accident.insert.UpdatePassengerPedestrianWithPrefsUseCase
import app.accident.insert.UpdateAccidentUseCase
import app.accident.state.MapDataSource as ConfigViewModelDelegate
import accident.ui.accidentSearchCoroutine
import timber.log.Timber
import kotlinx.coroutines.launch

class AccidentViewModel(
    private val configViewModelDelegate: ConfigViewModelDelegate,
    val accidentsUseCase: UpdatePassengerPedestrianWithPrefsUseCase,
    val updateUseCase: UpdateAccidentUseCase,
) : ViewModel(), ConfigViewModelDelegate by configViewModelDelegate {
    val mutableAccidents = MutableLiveData<Event<Resource<List<CarAccidentView>>>>()
    /**
     * The same object as mutableAccidents, typed as LiveData so observers get a read-only type;
     * the status, title and delete pairs follow the same pattern.
     */
    val accidents: LiveData<Event<Resource<List<CarAccidentView>>>> = mutableAccidents
    val mutableStatus = MutableLiveData<String>()
    val status: LiveData<String> = mutableStatus
    val mutableTitle = MutableLiveData<String>()
    val title: LiveData<String> = mutableTitle
    val mutableDeleteResult = MutableLiveData<Event<Resource<Int>>>()
    val deleteResult: LiveData<Event<Resource<Int>>> = mutableDeleteResult

    init {
        Timber.d("accidentviewmodel init")
    }

    fun searchAccidents(
        accidentExternalId: String,
        typeId: Int = 0,
        extra1: String? = null,
        extra2: String? = null,
        latitude: String,
        longitude: String,
        radiusKm: Int = 0
    ) {
        // Arguments are positional. Only the external id, extras, type, radius and coordinates
        // come from the caller; every other argument is a fixed literal. With the defaults, typeId
        // and radiusKm are 0 and both extras are null.
        val params = AccidentParams(
            "",
            accidentExternalId,
            extra1,
            extra2,
            typeId,
            "",
            25,
            0,
            0,
            0,
            0,
            "",
            "",
            "",
            radiusKm,
            latitude,
            longitude,
        )

        // Each state of the search is posted to accidents, wrapped in an Event.
        viewModelScope.launch {
            // Each call starts a new coroutine, and earlier searches are not cancelled, so
            // repeated calls can run at the same time.
            accidentSearchCoroutine(params)
        }
    }
}
