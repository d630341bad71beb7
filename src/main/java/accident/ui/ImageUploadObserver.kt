/*
 * Reacts to the upload of an accident image for the step-4 fragment. Loading shows the indicator,
 * and failure logs the error, shows it in a toast and hides the indicator. On success it gathers
 * the accident's fields from three sources: the selected accident, the address source and the
 * place result. It then launches registerAccidentCoroutine in the view model's scope so the
 * accident is registered together with the uploaded file name.
 */
package accident.ui

import androidx.lifecycle.viewModelScope
import app.core.result.Resource
import app.core.util.showToast
import kotlinx.coroutines.launch
import timber.log.Timber

class ImageUploadObserver(private val fragment: NewAccidentStep4Fragment): androidx.lifecycle.Observer<Resource<AccidentFileView>> {
    override fun onChanged(it: Resource<AccidentFileView>?) {
        when(it) {
            is Resource.Success -> {
                Timber.d("Se cargó la imagen: ${it.data.fileName}")

                // If no accident is selected, nothing is registered, but loading is still
                // dismissed below.
                fragment.viewModel.selectedAccident.value?.let { accident ->
                    val accidentDate = accident.date
                    val accidentTime = accident.time
                    val accidentType = accident.typeId
                    val detail = accident.factDetail
                    // Missing address or place data fall back to empty strings and 0.0
                    // coordinates, and registration goes ahead anyway.
                    val address = fragment.viewModel.addressSource.value?.address ?: ""
                    val latitude = fragment.viewModel.addressSource.value?.latLng?.latitude ?: 0.0
                    val longitude = fragment.viewModel.addressSource.value?.latLng?.longitude ?: 0.0
                    val departmentId = fragment.viewModel.placeResult.value?.departmentId ?: ""
                    val provinceId = fragment.viewModel.placeResult.value?.provinceId ?: ""
                    val districtId = fragment.viewModel.placeResult.value?.districtId ?: ""
                    val fileDocumentName = it.data.fileName
                    // An original name already on the accident is kept. Otherwise the uploaded
                    // file name is used for both the document name and the original name.
                    val fileOriginalDocumentName =
                        accident.accidentFile?.originalDocumentName ?: it.data.fileName
                    // Without an existing file description, a dash is sent.
                    val fileDescription = accident.accidentFile?.fileDescription ?: "-"
                    val policeStationId = accident.policeStationId
                    // All values are read into locals before the launch, so the coroutine uses the
                    // references held at this moment.
                    fragment.viewModel.viewModelScope.launch {
                        registerAccidentCoroutine(
                            viewModel = fragment.viewModel,
                            accidentDate = accidentDate,
                            accidentTime = accidentTime,
                            accidentType = accidentType,
                            detail = detail,
                            address = address,
                            latitude = latitude,
                            longitude = longitude,
                            departmentId = departmentId,
                            provinceId = provinceId,
                            districtId = districtId,
                            fileDocumentName = fileDocumentName,
                            fileOriginalDocumentName = fileOriginalDocumentName,
                            fileDescription = fileDescription,
                            policeStationId = policeStationId
                        )
                    }
                }
                // This runs right after the launch, so loading is hidden before registration has
                // finished.
                fragment.dismissLoading()
            }
            is Resource.Loading -> {
                fragment.showLoading()
            }
            is Resource.Failure -> {
                Timber.d("Error: ${it.error}")
                fragment.showToast("No se pudo cargar el archivo: ${it.error}. Intente nuevamente.")
                fragment.dismissLoading()
            }
            else -> Unit
        }
    }
}
