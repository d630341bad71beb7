/*
 * Holds the shared state of the new-accident wizard as LiveData pairs: a private mutable value and
 * a public read-only view. The writable aliases expose the same mutable objects to the top-level
 * helpers in accident.ui, which receive this view model and write their results through them.
 * Three Unit events steer the pager in NewAccidentFragment. Map data members come from the
 * injected MapDataSource by interface delegation, and uploadFile turns the upload use case's flow
 * into uploadResult.
 */
package com.zalteto.srat.presentation.ui.accident

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accident.insert.InsertDriverUseCase
import app.accident.insert.UpdatePassengerPedestrianWithPrefsUseCase
import app.accident.insert.UploadAccidentPersonUseCase
import app.accident.insert.UploadFileParams
import app.accident.insert.AccidentParams
import app.accident.insert.UploadFileUseCase
import app.accident.usecase.AccidentByIdUseCase
import app.accident.usecase.GeocodeResult
import app.accident.usecase.ReverseGeocodeUseCase
import app.accident.state.MapDataSource
import accident.ui.AccidentFileView
import accident.ui.PlaceByLatLngView
import accident.ui.addressLookupCoroutine
import accident.ui.getUbigeo
import app.map.model.MapCarAccidentDetailView
import app.core.result.Event
import app.core.result.Resource
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import java.io.InputStream
import javax.inject.Inject

/**
 * Hilt builds this with its injected use cases; every MapDataSource member is forwarded to
 * configViewModelDelegate.
 */
@HiltViewModel
class NewAccidentViewModel @Inject constructor(
    private val uploadFileUseCase: UploadFileUseCase,
    val insertNewAccidentsUseCase: InsertDriverUseCase,
    val getAccidentsUseCase: UpdatePassengerPedestrianWithPrefsUseCase,
    val getPlacesByLatLngUseCase: UploadAccidentPersonUseCase,
    val getGeoCoderAddressUseCase: ReverseGeocodeUseCase,
    val getMapCarAccidentDetailUseCase: AccidentByIdUseCase,
    private val configViewModelDelegate: MapDataSource
) : ViewModel(), MapDataSource by configViewModelDelegate {

    lateinit var scope: Job

    private val _accidents = MutableLiveData<Event<Resource<List<CarAccidentView>>>>()
    val accidents: LiveData<Event<Resource<List<CarAccidentView>>>> get() = _accidents

    private val _clearEvents = MutableLiveData<Event<Unit>>()
    val clearEvents: LiveData<Event<Unit>> get() = _clearEvents

    private val _errorEvents = MutableLiveData<Event<Unit>>()
    val errorEvents: LiveData<Event<Unit>> get() = _errorEvents

    private val _successEvents = MutableLiveData<Event<Unit>>()
    val successEvents: LiveData<Event<Unit>> get() = _successEvents

    private val _carAccidentDetail = MutableLiveData<GeocodeResult>()
    val carAccidentDetail: LiveData<GeocodeResult> get() = _carAccidentDetail

    private val _placeResult = MutableLiveData<PlaceByLatLngView>()
    val placeResult: LiveData<PlaceByLatLngView> get() = _placeResult

    private val _insertResult = MutableLiveData<AccidentFileView>()
    val insertResult: LiveData<AccidentFileView> get() = _insertResult

    private val _uploadResult = MutableLiveData<Resource<AccidentFileView>>()
    val uploadResult: LiveData<Resource<AccidentFileView>> get() = _uploadResult

    private val _selectedAccident = MutableLiveData<CarAccidentView>()
    val selectedAccident: LiveData<CarAccidentView> get() = _selectedAccident

    private val _fetchGeoLocalObserver = MutableLiveData<Event<Unit>>()

    private val _addressResult = MutableLiveData<Resource<Int>>()
    val addressResult: LiveData<Resource<Int>> get() = _addressResult

    private val _mapAccidentDetailResult = MutableLiveData<Resource<MapCarAccidentDetailView>>()
    val mapAccidentDetailResult: LiveData<Resource<MapCarAccidentDetailView>> get() = _mapAccidentDetailResult

    /**
     * postValue may be called from any thread, but posts made before the main thread runs collapse
     * into the last one, so two quick calls can advance only one page.
     */
    fun postSuccess() {
        _clearEvents.postValue(Event(Unit))
    }

    /*
     * The writable LiveData above under the names the steps' observers, listeners and coroutines use.
     * mainEvent goes back one page (to the data step), submitEvent back to the location step.
     */
    val accidentsSource get() = _accidents
    val mainEvent get() = _successEvents
    val submitEvent get() = _errorEvents
    val carAccidentSource get() = _carAccidentDetail
    /**
     * Same object as carAccidentSource, so writes through either reach the same observers.
     */
    val addressSource get() = _carAccidentDetail
    val placeSource get() = _placeResult
    val accidentLiveData get() = _selectedAccident
    val mutableAddressResult get() = _addressResult
    val mapDetailSource get() = _mapAccidentDetailResult
    /**
     * A read-only view that returns the same LiveData as mapAccidentDetailResult.
     */
    val mapDetailResult get() = mapAccidentDetailResult

    /** The running address look-up of the map centre; a new camera stop cancels it. */
    var addressJob: Job? = null

    /** Keeps the image picked in step 3 for the upload of step 4. */
    fun setAccidentFileView(file: AccidentFileView) {
        // Uses setValue, so this must run on the main thread or LiveData throws
        // IllegalStateException.
        _insertResult.value = file
    }

    /** Looks up the address of [location] into carAccidentDetail. */
    suspend fun loadAddress(location: LatLng) = addressLookupCoroutine(this, location)

    /** Looks up the department, province and district of the point into placeResult. */
    fun getUbigeoInfo(latitude: Double, longitude: Double) {
        // Launched in viewModelScope, so the look-up is cancelled when the view model is cleared.
        viewModelScope.launch { getUbigeo(latitude, longitude) }
    }

    /** Searches the accidents matching [params] into accidents. */
    fun searchAccidents(params: AccidentParams) {
        // The package is written out because an unqualified searchAccidents here resolves to this
        // member and would call itself.
        viewModelScope.launch { accident.ui.searchAccidents(this@NewAccidentViewModel, params) }
    }

    /**
     * Each emission is forwarded: Loading and Failure pass through unchanged, and Success is
     * rebuilt as an AccidentFileView with a null first field and the returned file name.
     */
    fun uploadFile(file: InputStream, fileName: String) {
        viewModelScope.launch {
            // collect suspends until the upload flow completes or viewModelScope is cancelled.
            uploadFileUseCase(UploadFileParams(file, fileName))
                .collect {
                    // postValue rather than setValue, since collection need not run on the main
                    // thread.
                    _uploadResult.postValue(
                        when (it) {
                            is Resource.Loading -> it
                            is Resource.Success ->
                                Resource.Success(AccidentFileView(null, it.data.fileName))
                            is Resource.Failure -> it
                        }
                    )
                }
        }
    }
}
