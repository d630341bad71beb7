/*
 * Runs the update driver use case and publishes each state to mutableStatus. Success is rewrapped
 * with the same data, and any other state passes through unchanged.
 */
package app.accident.edition.forms

import app.accident.insert.UpdateDriverParams
import app.core.result.Resource
import com.zalteto.srat.presentation.ui.accident.edition.forms.DriverViewModel
import kotlinx.coroutines.flow.collect

suspend fun updateDriverCoroutine(viewModel: DriverViewModel, request: UpdateDriverParams) {
    viewModel.updateDriverUseCase(request).collect { result ->
        viewModel.mutableStatus.value = when (result) {
            is Resource.Success -> Resource.Success(result.data)
            else -> result
        }
    }
}
