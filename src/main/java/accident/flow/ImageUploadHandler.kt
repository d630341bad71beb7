/*
 * Handles each state of an image upload. Success shows a long toast with the uploaded file name
 * and hides the loader. It then updates the accident with the form fields, that file name, and
 * place codes read from the view model's stored ubigeo result instead of from this callback.
 * Loading shows the loader. A failure logs the error, shows it in a toast and hides the loader.
 */
package accident.flow

import accident.ui.AccidentFileView
import app.core.result.Resource
import app.core.util.findCodeByDescription
import app.core.util.getTrimValue
import app.core.result.getDataOrNull
import app.core.util.toIntOrZero
import app.core.util.showToast
import android.widget.Toast
import com.zalteto.srat.presentation.ui.accident.edition.tabs.AccidentInformationViewModel
import timber.log.Timber

class ImageUploadHandler(
    private val viewModel: AccidentInformationViewModel,
    private val fragment: AccidentInformationFragment
) : (Resource<AccidentFileView>) -> Unit {
    override fun invoke(result: Resource<AccidentFileView>) {
        when(result) {
            is Resource.Success -> {
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the upload finishes.
                Toast.makeText(
                    fragment.requireContext(),
                    "Se cargó la imagen: ${result.data.fileName}",
                    Toast.LENGTH_LONG
                ).show()
                fragment.dismissLoading()
                val accidentTypes = fragment.editionViewModel.accidentTypeItems()
                // The type's description text is mapped back to its code and then to an int, which
                // is 0 when there is no code.
                val accidentType = accidentTypes.findCodeByDescription(fragment.binding.edtAccidentType.text)
                // The place codes come from the last ubigeo result in ubigeoResultLiveData, read
                // with peekContent. Each code becomes an empty string when that result is not a
                // success.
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
                    viewModel.ubigeoResultLiveData.value?.peekContent()?.getDataOrNull()?.departmentId ?: "",
                    viewModel.ubigeoResultLiveData.value?.peekContent()?.getDataOrNull()?.provinceId ?: "",
                    viewModel.ubigeoResultLiveData.value?.peekContent()?.getDataOrNull()?.districtId ?: "",
                    fragment.accidentInformationViewModel.accidentsLiveData
                        .value
                        ?.getDataOrNull()
                        ?.accidentFile
                        ?.carAccidentFileId ?: 0,
                    result.data.fileName,
                    fragment.binding.edtImage.getTrimValue(),
                    fragment.binding.edtDescription.getTrimValue(),
                    true,
                    fragment.policeStationId
                )
            }
            is Resource.Loading -> {
                // The loader stays up until Success or Failure dismisses it.
                fragment.showLoading()
            }
            is Resource.Failure -> {
                // On failure no update is made, so the accident keeps its previous file.
                Timber.d("Error: ${result.error}")
                fragment.showToast("No se pudo cargar el archivo: ${result.error}")
                fragment.dismissLoading()
            }
        }
    }
}
