package com.zalteto.srat.presentation.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.accident.usecase.MapCarAccidentParams
import app.accident.usecase.MapCarAccidentUseCase
import app.auth.usecase.LogoutUseCase
import app.auth.usecase.PreferenceCountUseCase
import app.core.base.Event
import app.core.base.Resource
import app.home.userdetail.UserDetailViewModelContract
import app.map.model.MapCarAccidentView
import kotlinx.coroutines.launch

class HomeViewModel(
    private val getMapCarAccidentsUseCase: MapCarAccidentUseCase,
    private val doLogoutUseCase: LogoutUseCase,
    private val getCurrentUserIdUseCase: PreferenceCountUseCase,
    userViewModelDelegate: UserDetailViewModelContract
) : ViewModel(), UserDetailViewModelContract by userViewModelDelegate {

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _mapCarAccidents = MediatorLiveData<Resource<MapCarAccidentView>>()
    val mapCarAccidents: LiveData<Resource<MapCarAccidentView>> = _mapCarAccidents

    /**
     * The block runs only once the LiveData first gets an active observer.
     */
    val currentUserId = liveData {
        val userId = getCurrentUserIdUseCase.execute(Unit)
        emit(Event(m0.d.a.b.a.W0(userId, -1)))
    }

    fun getMapIncidents(params: MapCarAccidentParams) {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so `value` can be set directly. Overlapping
            // calls each launch a coroutine, and the last one to finish sets the result.
            _isLoading.value = true
            _mapCarAccidents.value = getMapCarAccidentsUseCase.execute(params)
            _isLoading.value = false
        }
    }

    /**
     * A new LiveData is built on every call, so each caller triggers a separate logout.
     */
    fun doUserLogout() = liveData {
        emit(doLogoutUseCase.execute(Unit))
    }
}
