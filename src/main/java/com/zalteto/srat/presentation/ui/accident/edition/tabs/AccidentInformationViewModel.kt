/*
 * Backs the accident information form: it sends edits of an accident, uploads a picked image and
 * looks up the ubigeo of a map point, each launched in viewModelScope so the work stops when the
 * ViewModel is cleared. Outcomes are pushed into MutableLiveData fields, each paired with a
 * LiveData twin that is the same object typed read-only for the screen to observe. Update, upload
 * and ubigeo results come wrapped in Event, while the loaded accident and the picked file are
 * plain values. The search, upload and ubigeo steps are top-level functions that take this
 * ViewModel as their first argument.
 */
package com.zalteto.srat.presentation.ui.accident.edition.tabs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accident.insert.UploadAccidentPersonUseCase
import app.accident.insert.UpdateAccidentParams
import app.accident.insert.UpdateAccidentUseCase
import app.accident.insert.UpdatePassengerPedestrianWithPrefsUseCase
import app.accident.insert.UploadFileUseCase
import app.accident.usecase.GeocodeResult
import app.accident.usecase.ReverseGeocodeUseCase
import accident.ui.AccidentFileView
import accident.ui.PlaceByLatLngView
import app.core.result.Event
import app.core.result.Resource
import com.zalteto.srat.presentation.ui.accident.CarAccidentView
import accident.flow.uploadFileCoroutine
import app.accident.insert.AccidentParams
import java.io.InputStream
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * getAccidentsUseCase, uploadFileUseCase and getUbigeoByLatLngUseCase are public vals, so any code
 * holding this ViewModel can call them. updateAccidentUseCase stays private, and only
 * updateAccident uses it.
 */
class AccidentInformationViewModel(
    private val updateAccidentUseCase: UpdateAccidentUseCase,
    val getAccidentsUseCase: UpdatePassengerPedestrianWithPrefsUseCase,
    val uploadFileUseCase: UploadFileUseCase,
    getGeoCoderAddressUseCase: ReverseGeocodeUseCase,
    val getUbigeoByLatLngUseCase: UploadAccidentPersonUseCase
) : ViewModel() {


    /**
     * Left public and mutable, so code outside the class can set the loaded accident;
     * accidentsLiveData is the same instance.
     */
    val accidents = MutableLiveData<Resource<CarAccidentView>>()
    val accidentsLiveData: LiveData<Resource<CarAccidentView>> = accidents

    val fileUploadResult: MutableLiveData<Event<Resource<AccidentFileView>>> =
        MutableLiveData()
    val fileUploadResultLiveData: LiveData<Event<Resource<AccidentFileView>>> =
        fileUploadResult

    private val selectedItem = MutableLiveData<AccidentFileView>()
    val selectedItemLiveData: LiveData<AccidentFileView> = selectedItem

    private val addressResult = MutableLiveData<GeocodeResult>()
    val addressResultLiveData: LiveData<GeocodeResult> = addressResult

    private val updateResult = MutableLiveData<Event<Resource<Int>>>()
    val updateResultLiveData: LiveData<Event<Resource<Int>>> = updateResult

    val ubigeoResult = MutableLiveData<Event<Resource<PlaceByLatLngView>>>()
    val ubigeoResultLiveData: LiveData<Event<Resource<PlaceByLatLngView>>> = ubigeoResult

    fun updateAccident(
        carAccidentId: Int,
        carAccidentCode: String,
        carAccidentExternalCode: String,
        insertDate: String,
        insertTime: String,
        carAccidentTypeId: Int,
        address: String,
        factDetails: String,
        latitude: Double,
        longitude: Double,
        departmentId: String,
        provinceId: String,
        districtId: String,
        fileId: Int,
        fileDocumentName: String,
        fileOriginalDocumentName: String,
        fileDescription: String,
        fileIsActive: Boolean,
        stationPoliceId: Int
    ) {
        // The call returns at once, and the outcome reaches the caller only through
        // updateResultLiveData.
        viewModelScope.launch {
            // All nineteen arguments go into UpdateAccidentParams by position, so reordering
            // either list silently swaps same-typed values such as departmentId, provinceId and
            // districtId.
            updateAccidentUseCase(
                UpdateAccidentParams(
                    carAccidentId,
                    carAccidentCode,
                    carAccidentExternalCode,
                    insertDate,
                    insertTime,
                    carAccidentTypeId,
                    address,
                    factDetails,
                    latitude,
                    longitude,
                    departmentId,
                    provinceId,
                    districtId,
                    fileId,
                    fileDocumentName,
                    fileOriginalDocumentName,
                    fileDescription,
                    fileIsActive,
                    stationPoliceId
                )
            ).collect {
                // Each emission of the update flow becomes a new Event, set on the main thread
                // because viewModelScope runs there; a later emission replaces the earlier one.
                updateResult.value = Event(it)
            }
        }
    }

    /** Loads the accident with the params' external code into [accidents]. */
    suspend fun searchAccident(params: AccidentParams) = accident.flow.searchAccident(this, params)

    /** Keeps the image the user picked; it is uploaded on save. */
    fun setSelectedItem(file: AccidentFileView) {
        selectedItem.value = file
    }

    /** Uploads the picked image; the result lands in [fileUploadResultLiveData]. */
    fun streamToURI(stream: InputStream, fileName: String) {
        // The stream is passed on as is; this method neither reads nor closes it.
        viewModelScope.launch { uploadFileCoroutine(this@AccidentInformationViewModel, stream, fileName) }
    }

    /** Asks the ubigeo of the point; the result lands in [ubigeoResultLiveData]. */
    fun getUbigeo(latitude: Double, longitude: Double) {
        // Each call launches its own coroutine and earlier ones are not cancelled, so rapid calls
        // can run side by side.
        viewModelScope.launch { accident.flow.getUbigeo(this@AccidentInformationViewModel, latitude, longitude) }
    }
}
