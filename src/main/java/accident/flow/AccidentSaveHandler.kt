/*
 * Handles each state of the place (ubigeo) lookup by coordinates that comes before saving an
 * accident. Loading shows the fragment's loader. A failure logs the error, shows a retry message
 * and hides the loader. On success the loader is hidden. If a file with an open stream is
 * selected, the stream goes to streamToURI. Otherwise updateAccident is called at once with the
 * form fields and the looked-up department, province and district codes.
 */
package accident.flow

import accident.ui.PlaceByLatLngView
import app.core.result.Resource
import app.core.util.findCodeByDescription
import app.core.util.getTrimValue
import app.core.result.getDataOrNull
import app.core.util.toIntOrZero
import app.core.util.showToast
import com.zalteto.srat.presentation.ui.accident.edition.tabs.AccidentInformationViewModel
import timber.log.Timber

class AccidentSaveHandler(
    private val viewModel: AccidentInformationViewModel,
    private val fragment: AccidentInformationFragment
) : (Resource<PlaceByLatLngView>) -> Unit {
    override fun invoke(result: Resource<PlaceByLatLngView>) {
        when(result) {
            is Resource.Success -> {
                fragment.dismissLoading()
                // Both the selected file and its stream must be non-null to take the file path. A
                // file with no stream falls through to the direct update.
                val accidentFile = fragment.accidentInformationViewModel.selectedItemLiveData.value
                val inputStream = accidentFile?.fileStream
                if (accidentFile != null && inputStream != null) {
                    // This branch makes no update call. Only the stream and file name are passed
                    // on.
                    fragment.accidentInformationViewModel.streamToURI(inputStream, accidentFile.fileName)
                } else {
                    Timber.d("maybe just trying to save without file, because we don't want to upload a new one")
                    val accidentTypes = fragment.editionViewModel.accidentTypeItems()
                    // The accident type code is found by matching the type field's text against
                    // the item descriptions, and toIntOrZero turns it into an int for the update.
                    val accidentType = accidentTypes.findCodeByDescription(fragment.binding.edtAccidentType.text)
                    fragment.accidentInformationViewModel.updateAccident(
                        fragment.accidentInformationViewModel.accidentsLiveData.value?.getDataOrNull()?.id ?: 0,
                        fragment.binding.edtInternalCode.getTrimValue(),
                        fragment.binding.edtExternalCode.getTrimValue(),
                        fragment.binding.edtDate.getTrimValue(),
                        fragment.binding.edtTime.getTrimValue(),
                        accidentType.toIntOrZero(),
                        fragment.binding.edtAddress.getTrimValue(),
                        fragment.binding.edtDetail.getTrimValue(),
                        fragment.binding.edtLatitude.text.toString().toDouble(),
                        fragment.binding.edtLongitude.text.toString().toDouble(),
                        result.data.departmentId,
                        result.data.provinceId,
                        result.data.districtId,
                        fragment.accidentInformationViewModel.accidentsLiveData.value?.getDataOrNull()?.accidentFile?.carAccidentFileId ?: 0,
                        fragment.accidentInformationViewModel.accidentsLiveData.value?.getDataOrNull()?.accidentFile?.documentName ?: fragment.binding.edtImage.getTrimValue(),
                        fragment.binding.edtImage.getTrimValue(),
                        fragment.binding.edtDescription.getTrimValue(),
                        true,
                        fragment.policeStationId
                    )
                }
            }
            is Resource.Loading -> fragment.showLoading()
            is Resource.Failure -> {
                // A failed lookup stops the save here, so nothing is updated.
                Timber.d("Error: ${result.error}")
                fragment.showToast("No se pudo obtener ubigeo. Intente nuevamente")
                fragment.dismissLoading()
            }
        }
    }

}
