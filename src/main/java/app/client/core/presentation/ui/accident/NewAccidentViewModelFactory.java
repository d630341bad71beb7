/*
 * Creates NewAccidentViewModel from seven stored providers, asking each one once per create call.
 * Dependencies are resolved only then, not when the factory is built. The SavedStateHandle is
 * accepted but dropped, so the view model gets no saved state from here.
 */
package app.client.core.presentation.ui.accident;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.zalteto.srat.presentation.ui.accident.NewAccidentViewModel;

import app.accident.insert.InsertDriverUseCase;
import app.accident.insert.UpdatePassengerPedestrianWithPrefsUseCase;
import app.accident.insert.UploadAccidentPersonUseCase;
import app.accident.insert.UploadFileUseCase;
import app.accident.state.MapDataSource;
import app.accident.usecase.AccidentByIdUseCase;
import app.accident.usecase.ReverseGeocodeUseCase;

import javax.inject.Provider;

/**
 * Builds NewAccidentViewModel from these 7 providers; the SavedStateHandle is not passed on.
 */
public final class NewAccidentViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<UploadFileUseCase> uploadFileProvider;

    public final Provider<InsertDriverUseCase> insertAccidentProvider;

    public final Provider<UpdatePassengerPedestrianWithPrefsUseCase> searchAccidentsProvider;

    public final Provider<UploadAccidentPersonUseCase> placesByLatLngProvider;

    public final Provider<ReverseGeocodeUseCase> reverseGeocodeProvider;

    public final Provider<AccidentByIdUseCase> mapAccidentDetailProvider;

    public final Provider<MapDataSource> mapDataSourceProvider;

    /**
     * Field names do not follow the held types: insertAccidentProvider holds InsertDriverUseCase,
     * searchAccidentsProvider holds UpdatePassengerPedestrianWithPrefsUseCase,
     * placesByLatLngProvider holds UploadAccidentPersonUseCase and mapAccidentDetailProvider holds
     * AccidentByIdUseCase. Go by the type.
     */
    public NewAccidentViewModelFactory(Provider<UploadFileUseCase> uploadFileProvider, Provider<InsertDriverUseCase> insertAccidentProvider, Provider<UpdatePassengerPedestrianWithPrefsUseCase> searchAccidentsProvider, Provider<UploadAccidentPersonUseCase> placesByLatLngProvider, Provider<ReverseGeocodeUseCase> reverseGeocodeProvider, Provider<AccidentByIdUseCase> mapAccidentDetailProvider, Provider<MapDataSource> mapDataSourceProvider) {
        this.uploadFileProvider = uploadFileProvider;
        this.insertAccidentProvider = insertAccidentProvider;
        this.searchAccidentsProvider = searchAccidentsProvider;
        this.placesByLatLngProvider = placesByLatLngProvider;
        this.reverseGeocodeProvider = reverseGeocodeProvider;
        this.mapAccidentDetailProvider = mapAccidentDetailProvider;
        this.mapDataSourceProvider = mapDataSourceProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle extras) {
        // Argument order is the view model's constructor order: upload file, insert driver,
        // passenger/pedestrian update, accident-person upload, reverse geocode, accident by id,
        // then map data source.
        return new NewAccidentViewModel(this.uploadFileProvider.get(), this.insertAccidentProvider.get(), this.searchAccidentsProvider.get(), this.placesByLatLngProvider.get(), this.reverseGeocodeProvider.get(), this.mapAccidentDetailProvider.get(), this.mapDataSourceProvider.get());
    }
}
