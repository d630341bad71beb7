/*
 * Builds DriverViewModel instances for the androidx Hilt ViewModel factory. It keeps one
 * javax.inject Provider per constructor dependency and resolves each one only when create is
 * called.
 */
package app.accident.edition.forms;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import app.accident.state.MapDataSource;
import app.accident.insert.FindByDocumentNumberUseCase;
import app.accident.insert.InsertAccidentUseCase;
import app.accident.insert.UpdateDriverUseCase;
import com.zalteto.srat.presentation.ui.accident.edition.forms.DriverViewModel;

public final class DriverViewModelFactory implements ViewModelAssistedFactory {

    /**
     * Supplies the UpdateDriverUseCase passed as DriverViewModel's first argument.
     */
    public final Provider<UpdateDriverUseCase> driverRepositoryProvider;

    /**
     * Supplies the InsertAccidentUseCase passed as the second argument.
     */
    public final Provider<InsertAccidentUseCase> driverLocalSourceProvider;

    public final Provider<MapDataSource> sessionProvider;

    /**
     * Supplies the FindByDocumentNumberUseCase passed as the fourth argument, after the
     * MapDataSource.
     */
    public final Provider<FindByDocumentNumberUseCase> referenceDataProvider;

    public DriverViewModelFactory(
            Provider<UpdateDriverUseCase> driverRepositoryProvider,
            Provider<InsertAccidentUseCase> driverLocalSourceProvider,
            Provider<MapDataSource> sessionProvider,
            Provider<FindByDocumentNumberUseCase> referenceDataProvider
    ) {
        this.driverRepositoryProvider = driverRepositoryProvider;
        this.driverLocalSourceProvider = driverLocalSourceProvider;
        this.sessionProvider = sessionProvider;
        this.referenceDataProvider = referenceDataProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // Every create call asks each Provider for an instance, so whether ViewModels share use
        // cases depends on how those providers are scoped. The SavedStateHandle is not passed on,
        // and the argument order must match DriverViewModel's constructor.
        return new DriverViewModel(
                this.driverRepositoryProvider.get(),
                this.driverLocalSourceProvider.get(),
                this.sessionProvider.get(),
                this.referenceDataProvider.get()
        );
    }


}
