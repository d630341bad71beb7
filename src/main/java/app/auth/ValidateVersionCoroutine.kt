package app.auth

import com.zalteto.srat.presentation.ui.auth.SignInViewModel
import kotlinx.coroutines.flow.collect

/**
 * Validate the current version of the application and publish the result
 */
suspend fun validateVersion(viewModel: SignInViewModel) {
    // Returns only when the flow completes; every emitted result replaces versionResult.
    viewModel.validateVersionUseCase(Unit).collect {
        viewModel.versionResult.value = it
    }
}
