/*
 * Creates AccidentViewModel from three stored providers. No dependency is resolved until create
 * runs, and then each provider is asked once per call. The SavedStateHandle argument is accepted
 * but dropped.
 */
package app.client.core.presentation.ui.accident;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.zalteto.srat.presentation.ui.accident.AccidentViewModel;

import app.accident.insert.UpdateAccidentUseCase;
import app.accident.insert.UpdatePassengerPedestrianWithPrefsUseCase;
import app.accident.state.MapDataSource;

import javax.inject.Provider;

/**
 * Builds AccidentViewModel from these 3 providers; the SavedStateHandle is not passed on.
 */
public final class AccidentViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<MapDataSource> mapDataSourceProvider;

    public final Provider<UpdatePassengerPedestrianWithPrefsUseCase> searchAccidentsProvider;

    public final Provider<UpdateAccidentUseCase> updateAccidentProvider;

    public AccidentViewModelFactory(Provider<MapDataSource> mapDataSourceProvider, Provider<UpdatePassengerPedestrianWithPrefsUseCase> searchAccidentsProvider, Provider<UpdateAccidentUseCase> updateAccidentProvider) {
        this.mapDataSourceProvider = mapDataSourceProvider;
        this.searchAccidentsProvider = searchAccidentsProvider;
        this.updateAccidentProvider = updateAccidentProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle extras) {
        // The gets follow AccidentViewModel's constructor positions: map data source, then the
        // UpdatePassengerPedestrianWithPrefsUseCase held in searchAccidentsProvider, then the
        // accident update use case. Reordering the fields changes nothing, but reordering these
        // arguments does.
        return new AccidentViewModel(this.mapDataSourceProvider.get(), this.searchAccidentsProvider.get(), this.updateAccidentProvider.get());
    }
}
