/*
 * Creates AccidentDetailViewModel from eight stored providers: four read-side use cases followed
 * by four update use cases. Nothing is resolved when the factory is built. Each create call asks
 * every provider once and passes the results positionally. The SavedStateHandle is accepted but
 * not handed on.
 */
package app.client.core.presentation.ui.accident.edition.tabs;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.zalteto.srat.presentation.ui.accident.edition.tabs.AccidentDetailViewModel;

import app.accident.insert.FetchAccidentByIdUseCase;
import app.accident.insert.FetchDriverByIdUseCase;
import app.accident.insert.FindAccidentByIdUseCase;
import app.accident.insert.GetAccidentsUseCase;
import app.accident.insert.LoadAccidentPersonUseCase;
import app.accident.insert.UpdateDriverUseCase;
import app.accident.insert.UpdatePassengerPedestrianUseCase;
import app.accident.insert.UpdateRoadSituationUseCase;

import javax.inject.Provider;

/**
 * Builds AccidentDetailViewModel from these 8 providers; the SavedStateHandle is not passed on.
 */
public final class AccidentDetailViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<LoadAccidentPersonUseCase> involvedVehiclesProvider;

    public final Provider<FindAccidentByIdUseCase> driversProvider;

    public final Provider<FetchAccidentByIdUseCase> passengersPedestriansProvider;

    public final Provider<FetchDriverByIdUseCase> roadSituationsProvider;

    public final Provider<GetAccidentsUseCase> updateInvolvedVehicleProvider;

    public final Provider<UpdateDriverUseCase> updateDriverProvider;

    public final Provider<UpdatePassengerPedestrianUseCase> updatePassengerPedestrianProvider;

    public final Provider<UpdateRoadSituationUseCase> updateRoadSituationProvider;

    /**
     * The field names do not match the types they hold. involvedVehiclesProvider holds
     * LoadAccidentPersonUseCase, driversProvider holds FindAccidentByIdUseCase,
     * passengersPedestriansProvider holds FetchAccidentByIdUseCase, roadSituationsProvider holds
     * FetchDriverByIdUseCase and updateInvolvedVehicleProvider holds GetAccidentsUseCase. Only the
     * last three names match their types.
     */
    public AccidentDetailViewModelFactory(Provider<LoadAccidentPersonUseCase> involvedVehiclesProvider, Provider<FindAccidentByIdUseCase> driversProvider, Provider<FetchAccidentByIdUseCase> passengersPedestriansProvider, Provider<FetchDriverByIdUseCase> roadSituationsProvider, Provider<GetAccidentsUseCase> updateInvolvedVehicleProvider, Provider<UpdateDriverUseCase> updateDriverProvider, Provider<UpdatePassengerPedestrianUseCase> updatePassengerPedestrianProvider, Provider<UpdateRoadSituationUseCase> updateRoadSituationProvider) {
        this.involvedVehiclesProvider = involvedVehiclesProvider;
        this.driversProvider = driversProvider;
        this.passengersPedestriansProvider = passengersPedestriansProvider;
        this.roadSituationsProvider = roadSituationsProvider;
        this.updateInvolvedVehicleProvider = updateInvolvedVehicleProvider;
        this.updateDriverProvider = updateDriverProvider;
        this.updatePassengerPedestrianProvider = updatePassengerPedestrianProvider;
        this.updateRoadSituationProvider = updateRoadSituationProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle extras) {
        // Arguments go in the field order above, which is AccidentDetailViewModel's constructor
        // order. Swapping two gets of distinct types fails to compile, so the types, not the
        // names, fix each position.
        return new AccidentDetailViewModel(this.involvedVehiclesProvider.get(), this.driversProvider.get(), this.passengersPedestriansProvider.get(), this.roadSituationsProvider.get(), this.updateInvolvedVehicleProvider.get(), this.updateDriverProvider.get(), this.updatePassengerPedestrianProvider.get(), this.updateRoadSituationProvider.get());
    }
}
