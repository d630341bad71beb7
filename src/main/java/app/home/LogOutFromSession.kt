/*
 * Runs the logout use case and, on success, stores its data in mutableIsLoading; failure and
 * loading results change nothing. LogOutCoroutine wraps this call and ignores the scope it is
 * given.
 */
package app.home

import app.core.result.Resource
import com.zalteto.srat.presentation.ui.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun HomeViewModel.logOutFromSession() {
    when (val logOutResult = doLogoutUseCase(Unit)) {
        is Resource.Success -> {
            mutableIsLoading.value = logOutResult.data
        }
        is Resource.Failure -> {
        }
        is Resource.Loading -> {
        }
    }
}

/**
 * The sign-out coroutine block that HomeClickListener starts in the view model's scope.
 */
class LogOutCoroutine(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.logOutFromSession()
}
