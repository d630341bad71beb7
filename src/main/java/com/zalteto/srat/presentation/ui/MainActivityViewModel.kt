package com.zalteto.srat.presentation.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.accident.state.MapDataSource
import app.core.result.Event
import com.google.android.gms.maps.model.LatLng

/**
 * Activity-wide events of MainActivity's screens and the device location they share.
 */
class MainActivityViewModel(private val mapDataSource: MapDataSource) : ViewModel() {

    /** Home asks for the map tab. */
    val events = MutableLiveData<Event<Unit>>()

    /** An accident was updated (information tab). */
    val navigation = MutableLiveData<Event<Unit>>()

    /** An accident was registered (new-accident wizard). */
    val mainEvents = MutableLiveData<Event<Unit>>()

    /** Keeps the device location as the last known one. */
    fun setLatLng(latLng: LatLng) {
        mapDataSource.setSelectedLocation(latLng)
    }
}
