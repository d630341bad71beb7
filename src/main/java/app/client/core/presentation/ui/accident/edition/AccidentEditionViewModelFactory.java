/*
 * Creates AccidentEditionViewModel from one stored MapDataSource provider. The provider is asked
 * only inside create, once per created view model, and the SavedStateHandle is dropped.
 */
package app.client.core.presentation.ui.accident.edition;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.zalteto.srat.presentation.ui.accident.edition.AccidentEditionViewModel;

import app.accident.state.MapDataSource;

import javax.inject.Provider;

/**
 * Builds AccidentEditionViewModel from its provider; the SavedStateHandle is not passed on.
 */
public final class AccidentEditionViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<MapDataSource> mapDataSourceProvider;

    public AccidentEditionViewModelFactory(Provider<MapDataSource> mapDataSourceProvider) {
        this.mapDataSourceProvider = mapDataSourceProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle extras) {
        return new AccidentEditionViewModel(this.mapDataSourceProvider.get());
    }
}
