/*
 * Shows the sign-in form. Its two buttons and two result observers go through SignInClickHandler
 * and SignInObserver with kinds 0 and 1. Each onCreate runs logOutFromSession and then
 * validateVersion in one coroutine, and showLoading toggles the form's progress bar.
 */
package com.zalteto.srat.presentation.ui.auth

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import app.accident.databinding.LoginFormBinding
import app.auth.SignInActivityBase
import app.auth.logOutFromSession
import app.auth.validateVersion
import app.prefs.PreferenceStore
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.SignInClickHandler
import unnamed.SignInObserver

/**
 * The launcher screen: checks the app version, signs the user in or lets them enter as a guest.
 */
@AndroidEntryPoint
class SignInActivity : SignInActivityBase() {

    /**
     * Set in onCreate; showLoading reads it, so it must not run before then.
     */
    lateinit var binding: LoginFormBinding

    lateinit var preferences: PreferenceStore

    val viewModel by viewModels<SignInViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.loginButton.setOnClickListener(SignInClickHandler(0, this))
        binding.registerButton.setOnClickListener(SignInClickHandler(1, this))
        viewModel.authenticationResult.observe(this, SignInObserver<Any>(0, this))
        viewModel.versionResult.observe(this, SignInObserver<Any>(1, this))

        // The coroutine runs in the view model's scope, not the activity's, and the version check
        // starts only after logOutFromSession returns.
        viewModel.viewModelScope.launch {
            logOutFromSession(viewModel)
            validateVersion(viewModel)
        }
    }

    companion object {
        /**
         * Shows or hides the progress bar of the sign-in screen.
         */
        @JvmStatic
        fun showLoading(activity: SignInActivity, show: Boolean) {
            activity.binding.progressBar.isVisible = show
        }
    }
}
