package app.home

import app.core.Resource
import com.zalteto.srat.presentation.ui.home.HomeViewModel
import s0.o.b0

suspend fun HomeViewModel.logOutFromSession() {
    // Only Success writes to mutableIsLoading. Failure and Loading leave it as it was.
    when (val logOutResult = doLogoutUseCase(Unit)) {
        is Resource.Success -> {
            (mutableIsLoading as b0<Any?>).j(logOutResult.data)
        }
        is Resource.Failure -> {
        }
        is Resource.Loading -> {
        }
    }
}
