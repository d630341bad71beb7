/*
 * Runs the upload use case on the given stream and name, and publishes each emitted state to
 * fileUploadResult wrapped in an Event. The call suspends until the flow completes.
 */
package accident.flow

import accident.ui.AccidentFileView
import app.accident.insert.UploadFileParams
import app.core.result.Event
import app.core.result.Resource
import com.zalteto.srat.presentation.ui.accident.edition.tabs.AccidentInformationViewModel
import java.io.InputStream
import kotlinx.coroutines.flow.collect

suspend fun uploadFileCoroutine(
    viewModel: AccidentInformationViewModel,
    stream: InputStream,
    fileName: String
) {
    viewModel.uploadFileUseCase(
        UploadFileParams(stream, fileName)
    ).collect { resource ->
        viewModel.fileUploadResult.value = when (resource) {
            is Resource.Success -> {
                // Keeps only the uploaded file name, and passes null as the first AccidentFileView
                // field.
                Event(Resource.Success(AccidentFileView(null, resource.data.fileName)))
            }
            is Resource.Failure -> {
                Event(resource)
            }
            is Resource.Loading -> {
                Event(resource)
            }
        }
    }
}
