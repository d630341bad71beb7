/*
 * Creates MapViewModel instances for the Hilt ViewModel factory from seven injected providers:
 * five use cases, a filter state and a map data source. The constructor only stores the providers,
 * so nothing is built until create runs. Each create call then pulls one value from every provider
 * and passes them straight to the ViewModel.
 */
package app.map;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.zalteto.srat.presentation.ui.map.MapViewModel;

import app.accident.usecase.AccidentByIdUseCase;
import app.accident.usecase.GetSavedDataUseCase;
import app.accident.usecase.GetSavedSessionUseCase;
import app.accident.usecase.MapCarAccidentUseCase;
import app.tabs.usecase.TabsUseCase;
import app.accident.state.MapDataSource;
import app.accident.form.AccidentFilterState;

import javax.inject.Provider;

public final class MapViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<TabsUseCase> mapConfigRepositoryProvider;

    public final Provider<MapCarAccidentUseCase> homeRepositoryProvider;

    public final Provider<GetSavedDataUseCase> mapMarkerRepositoryProvider;

    public final Provider<GetSavedSessionUseCase> mapTileRepositoryProvider;

    public final Provider<AccidentByIdUseCase> mapZoneRepositoryProvider;

    public final Provider<AccidentFilterState> mapFilterStoreProvider;

    public final Provider<MapDataSource> mapSettingsStoreProvider;

    public MapViewModelFactory(Provider<TabsUseCase> mapConfigRepositoryProvider, Provider<MapCarAccidentUseCase> homeRepositoryProvider, Provider<GetSavedDataUseCase> mapMarkerRepositoryProvider, Provider<GetSavedSessionUseCase> mapTileRepositoryProvider, Provider<AccidentByIdUseCase> mapZoneRepositoryProvider, Provider<AccidentFilterState> mapFilterStoreProvider, Provider<MapDataSource> mapSettingsStoreProvider) {
        this.mapConfigRepositoryProvider = mapConfigRepositoryProvider;
        this.homeRepositoryProvider = homeRepositoryProvider;
        this.mapMarkerRepositoryProvider = mapMarkerRepositoryProvider;
        this.mapTileRepositoryProvider = mapTileRepositoryProvider;
        this.mapZoneRepositoryProvider = mapZoneRepositoryProvider;
        this.mapFilterStoreProvider = mapFilterStoreProvider;
        this.mapSettingsStoreProvider = mapSettingsStoreProvider;
    }

    /**
     * The SavedStateHandle is not used. Whether two MapViewModels share the same filter state or
     * data source depends on those providers' scopes, not on this factory.
     */
    @Override
    public ViewModel create(SavedStateHandle extras) {
        // Arguments go in the order TabsUseCase, MapCarAccidentUseCase, GetSavedDataUseCase,
        // GetSavedSessionUseCase, AccidentByIdUseCase, AccidentFilterState, MapDataSource, which
        // must match the MapViewModel constructor; reordering fields does not change this call.
        return new MapViewModel(this.mapConfigRepositoryProvider.get(), this.homeRepositoryProvider.get(), this.mapMarkerRepositoryProvider.get(), this.mapTileRepositoryProvider.get(), this.mapZoneRepositoryProvider.get(), this.mapFilterStoreProvider.get(), this.mapSettingsStoreProvider.get());
    }
}
