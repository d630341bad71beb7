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
import app.core.result.Event
import app.core.result.Resource
import app.core.result.successOr
import app.home.fetchMapCarAccidents
import app.home.userdetail.UserDetailViewModelContract
import app.map.model.MapCarAccidentView
import app.prefs.UserPreferenceStore
import kotlinx.coroutines.launch

class HomeViewModel(
    internal val getMapCarAccidentsUseCase: MapCarAccidentUseCase,
    internal val doLogoutUseCase: LogoutUseCase,
    private val getCurrentUserIdUseCase: PreferenceCountUseCase,
    userViewModelDelegate: UserDetailViewModelContract
) : ViewModel(), UserDetailViewModelContract by userViewModelDelegate {

    internal val mutableIsLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = mutableIsLoading

    internal val mutableMapCarAccidents = MediatorLiveData<Resource<MapCarAccidentView>>()
    val mapCarAccidents: LiveData<Resource<MapCarAccidentView>> = mutableMapCarAccidents

    /**
     * The block runs only once the LiveData first gets an active observer.
     */
    val currentUserId = liveData {
        val userId = getCurrentUserIdUseCase.execute(Unit)
        emit(Event(userId ?: UserPreferenceStore.VALUE_USER_ID))
    }

    fun getMapIncidents(params: MapCarAccidentParams) {
        viewModelScope.launch {
            // Overlapping calls each launch a coroutine, and the last one to finish sets the
            // result. isLoading is the sign-out result LogoutObserver reads, so it is not touched.
            fetchMapCarAccidents(params)
        }
    }

    /**
     * A new LiveData is built on every call, so each caller triggers a separate logout.
     */
    fun doUserLogout() = liveData {
        // invoke runs the sign-out (a Room delete) on the use case's IO dispatcher.
        emit(doLogoutUseCase(Unit).successOr(false))
    }
}
