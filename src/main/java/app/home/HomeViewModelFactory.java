/*
 * Creates HomeViewModel instances for the Hilt ViewModel factory from four injected providers. The
 * constructor only stores them, and each create call pulls one value from every provider.
 */
package app.home;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.zalteto.srat.presentation.ui.home.HomeViewModel;

import app.auth.usecase.LogoutUseCase;
import app.auth.usecase.PreferenceCountUseCase;
import app.accident.usecase.MapCarAccidentUseCase;
import app.home.userdetail.UserDetailViewModelContract;

import javax.inject.Provider;

public final class HomeViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<MapCarAccidentUseCase> homeRepositoryProvider;

    public final Provider<LogoutUseCase> signInRepositoryProvider;

    public final Provider<PreferenceCountUseCase> tokenStorageProvider;

    public final Provider<UserDetailViewModelContract> userDetailUseCaseProvider;

    public HomeViewModelFactory(Provider<MapCarAccidentUseCase> homeRepositoryProvider, Provider<LogoutUseCase> signInRepositoryProvider, Provider<PreferenceCountUseCase> tokenStorageProvider, Provider<UserDetailViewModelContract> userDetailUseCaseProvider) {
        this.homeRepositoryProvider = homeRepositoryProvider;
        this.signInRepositoryProvider = signInRepositoryProvider;
        this.tokenStorageProvider = tokenStorageProvider;
        this.userDetailUseCaseProvider = userDetailUseCaseProvider;
    }

    /**
     * The SavedStateHandle is not used; whether two ViewModels share a dependency depends on each
     * provider's scope.
     */
    @Override
    public ViewModel create(SavedStateHandle extras) {
        // Arguments go in the order MapCarAccidentUseCase, LogoutUseCase, PreferenceCountUseCase,
        // UserDetailViewModelContract, which must match the HomeViewModel constructor.
        return new HomeViewModel(this.homeRepositoryProvider.get(), this.signInRepositoryProvider.get(), this.tokenStorageProvider.get(), this.userDetailUseCaseProvider.get());
    }
}
