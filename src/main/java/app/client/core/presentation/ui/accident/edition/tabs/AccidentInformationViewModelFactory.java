/*
 * Creates AccidentInformationViewModel from five stored providers, asking each once per create
 * call and passing the results positionally. Dependencies are resolved at creation time, not when
 * the factory is built, and the SavedStateHandle is dropped.
 */
package app.client.core.presentation.ui.accident.edition.tabs;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.zalteto.srat.presentation.ui.accident.edition.tabs.AccidentInformationViewModel;

import app.accident.insert.UpdateAccidentUseCase;
import app.accident.insert.UpdatePassengerPedestrianWithPrefsUseCase;
import app.accident.insert.UploadAccidentPersonUseCase;
import app.accident.insert.UploadFileUseCase;
import app.accident.usecase.ReverseGeocodeUseCase;

import javax.inject.Provider;

/**
 * Builds AccidentInformationViewModel from these 5 providers; the SavedStateHandle is not passed on.
 */
public final class AccidentInformationViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<UpdateAccidentUseCase> updateAccidentProvider;

    public final Provider<UpdatePassengerPedestrianWithPrefsUseCase> searchAccidentsProvider;

    public final Provider<UploadFileUseCase> uploadFileProvider;

    public final Provider<ReverseGeocodeUseCase> reverseGeocodeProvider;

    public final Provider<UploadAccidentPersonUseCase> placesByLatLngProvider;

    public AccidentInformationViewModelFactory(Provider<UpdateAccidentUseCase> updateAccidentProvider, Provider<UpdatePassengerPedestrianWithPrefsUseCase> searchAccidentsProvider, Provider<UploadFileUseCase> uploadFileProvider, Provider<ReverseGeocodeUseCase> reverseGeocodeProvider, Provider<UploadAccidentPersonUseCase> placesByLatLngProvider) {
        this.updateAccidentProvider = updateAccidentProvider;
        this.searchAccidentsProvider = searchAccidentsProvider;
        this.uploadFileProvider = uploadFileProvider;
        this.reverseGeocodeProvider = reverseGeocodeProvider;
        this.placesByLatLngProvider = placesByLatLngProvider;
    }

    /**
     * Order is accident update, then the UpdatePassengerPedestrianWithPrefsUseCase in
     * searchAccidentsProvider, then file upload, reverse geocode, and the
     * UploadAccidentPersonUseCase in placesByLatLngProvider. Unlike NewAccidentViewModelFactory,
     * no MapDataSource is passed.
     */
    @Override
    public ViewModel create(SavedStateHandle extras) {
        return new AccidentInformationViewModel(this.updateAccidentProvider.get(), this.searchAccidentsProvider.get(), this.uploadFileProvider.get(), this.reverseGeocodeProvider.get(), this.placesByLatLngProvider.get());
    }
}
