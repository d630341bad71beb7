/*
 * Builds InvolvedVehicleViewModel instances for the androidx Hilt ViewModel factory. Its three
 * dependencies are held as Providers and resolved only when create runs.
 */
package app.accident.edition.forms;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import app.accident.state.MapDataSource;
import app.accident.insert.GetAccidentsUseCase;
import app.accident.insert.InsertInvolvedVehicleUseCase;
import com.zalteto.srat.presentation.ui.accident.edition.forms.InvolvedVehicleViewModel;

public final class InvolvedVehicleViewModelFactory implements ViewModelAssistedFactory {

    /**
     * Supplies the GetAccidentsUseCase passed as InvolvedVehicleViewModel's first argument.
     */
    public final Provider<GetAccidentsUseCase> involvedVehicleRepositoryProvider;

    /**
     * Supplies the InsertInvolvedVehicleUseCase passed as the second argument.
     */
    public final Provider<InsertInvolvedVehicleUseCase> vehicleLocalSourceProvider;

    public final Provider<MapDataSource> sessionProvider;

    public InvolvedVehicleViewModelFactory(
            Provider<GetAccidentsUseCase> involvedVehicleRepositoryProvider,
            Provider<InsertInvolvedVehicleUseCase> vehicleLocalSourceProvider,
            Provider<MapDataSource> sessionProvider
    ) {
        this.involvedVehicleRepositoryProvider = involvedVehicleRepositoryProvider;
        this.vehicleLocalSourceProvider = vehicleLocalSourceProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // Each call pulls fresh values from all three Providers in constructor order: use case for
        // accidents, insert use case, then MapDataSource. The SavedStateHandle is not used.
        return new InvolvedVehicleViewModel(
                this.involvedVehicleRepositoryProvider.get(),
                this.vehicleLocalSourceProvider.get(),
                this.sessionProvider.get()
        );
    }


}
