/*
 * Creates MainActivityViewModel on request. The provider is stored at construction and asked for a
 * MapDataSource only when create runs, so each new view model gets whatever instance the provider
 * returns at that moment.
 */
package app.client.core.presentation.ui;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.zalteto.srat.presentation.ui.MainActivityViewModel;

import app.accident.state.MapDataSource;

import javax.inject.Provider;

/**
 * Builds MainActivityViewModel from its provider; the SavedStateHandle is not passed on.
 */
public final class MainActivityViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<MapDataSource> mapDataSourceProvider;

    public MainActivityViewModelFactory(Provider<MapDataSource> mapDataSourceProvider) {
        this.mapDataSourceProvider = mapDataSourceProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle extras) {
        return new MainActivityViewModel(this.mapDataSourceProvider.get());
    }
}
