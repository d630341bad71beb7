package com.zalteto.srat.presentation.ui.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.usecase.ValidateVersionUseCase
import app.auth.usecase.LoginUseCase
import app.auth.usecase.LogoutUseCase
import app.core.result.Resource

/**
 * State of the sign-in screen: the version check and the sign-in results, filled by
 * app.auth.validateVersion and app.auth.authenticate, and the use case that cleans the session.
 */
class SignInViewModel(
    val logOutUseCase: LogoutUseCase,
    val authenticateUseCase: LoginUseCase,
    val validateVersionUseCase: ValidateVersionUseCase
) : ViewModel() {

    val versionResult = MutableLiveData<Resource<String?>?>()

    val authenticationResult = MutableLiveData<Resource<String?>?>()
}
