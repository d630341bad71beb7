/*
 * Calls the view model's logOutUseCase with Unit, discarding any result.
 */
package app.auth

import com.zalteto.srat.presentation.ui.auth.SignInViewModel

/**
 * Clean the session
 */
suspend fun logOutFromSession(viewModel: SignInViewModel) {
    viewModel.logOutUseCase(Unit)
}
