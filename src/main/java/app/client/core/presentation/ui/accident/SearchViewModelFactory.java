/*
 * Creates SearchViewModel from one stored provider, which supplies a ConfigStatusSource rather
 * than the MapDataSource the other factories pass. The provider is asked only when create runs,
 * once per call.
 */
package app.client.core.presentation.ui.accident;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.zalteto.srat.presentation.ui.accident.SearchViewModel;

import app.accident.state.ConfigStatusSource;

import javax.inject.Provider;

/**
 * Builds SearchViewModel from its provider; the SavedStateHandle is not passed on.
 */
public final class SearchViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<ConfigStatusSource> configStatusSourceProvider;

    public SearchViewModelFactory(Provider<ConfigStatusSource> configStatusSourceProvider) {
        this.configStatusSourceProvider = configStatusSourceProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle extras) {
        return new SearchViewModel(this.configStatusSourceProvider.get());
    }
}
