/*
 * Creates UserDetailViewModel instances for the Hilt ViewModel factory from one stored provider.
 */
package app.home.userdetail;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.zalteto.srat.presentation.ui.home.userdetail.UserDetailViewModel;

import javax.inject.Provider;

public final class UserDetailViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<UserDetailViewModelContract> userDetailUseCaseProvider;

    public UserDetailViewModelFactory(Provider<UserDetailViewModelContract> userDetailUseCaseProvider) {
        this.userDetailUseCaseProvider = userDetailUseCaseProvider;
    }

    /**
     * Each call pulls a value from the provider and ignores the SavedStateHandle.
     */
    @Override
    public ViewModel create(SavedStateHandle extras) {
        return new UserDetailViewModel(this.userDetailUseCaseProvider.get());
    }
}
