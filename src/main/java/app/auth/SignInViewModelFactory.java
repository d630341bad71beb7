/*
 * Creates SignInViewModel instances for the Hilt ViewModel factory from three injected use-case
 * providers. The constructor only stores them, and create passes one value from each to the
 * ViewModel.
 */
package app.auth;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.zalteto.srat.presentation.ui.auth.SignInViewModel;

import app.auth.usecase.ValidateVersionUseCase;
import app.auth.usecase.LoginUseCase;
import app.auth.usecase.LogoutUseCase;

import javax.inject.Provider;

public final class SignInViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<LogoutUseCase> signInRepositoryProvider;

    public final Provider<LoginUseCase> signInTokenStorageProvider;

    public final Provider<ValidateVersionUseCase> signInUseCaseProvider;

    /**
     * Stores the providers without calling them, so no use case is built until create runs.
     */
    public SignInViewModelFactory(Provider<LogoutUseCase> signInRepositoryProvider, Provider<LoginUseCase> signInTokenStorageProvider, Provider<ValidateVersionUseCase> signInUseCaseProvider) {
        this.signInRepositoryProvider = signInRepositoryProvider;
        this.signInTokenStorageProvider = signInTokenStorageProvider;
        this.signInUseCaseProvider = signInUseCaseProvider;
    }

    /**
     * The SavedStateHandle argument is ignored; SignInViewModel receives only the three use cases.
     */
    @Override
    public ViewModel create(SavedStateHandle extras) {
        // Providers are resolved on every create call; the arguments follow type order:
        // LogoutUseCase, LoginUseCase, ValidateVersionUseCase.
        return new SignInViewModel(this.signInRepositoryProvider.get(), this.signInTokenStorageProvider.get(), this.signInUseCaseProvider.get());
    }
}
