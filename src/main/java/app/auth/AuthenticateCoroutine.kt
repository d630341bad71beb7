package app.auth

import app.auth.usecase.LoginParams
import com.zalteto.srat.presentation.ui.auth.SignInViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

/**
 * Try to authenticate user by username and password
 */
suspend fun authenticate(viewModel: SignInViewModel, username: String, password: String) {
    // Suspends until the use case flow completes; each emission overwrites authenticationResult,
    // so the last one remains.
    viewModel.authenticateUseCase(LoginParams(username, password))
        .collect {
            viewModel.authenticationResult.value = it
        }
}

/**
 * The sign-in coroutine block that SignInClickHandler starts in the view model's scope.
 */
class AuthenticateCoroutine(
    private val viewModel: SignInViewModel,
    private val username: String,
    private val password: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = authenticate(viewModel, username, password)
}
