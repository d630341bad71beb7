/*
 * Builds PersonViewModel instances for the androidx Hilt ViewModel factory. Its four dependencies
 * are held as Providers and resolved only when create is called, so building the factory itself
 * creates no use cases.
 */
package app.accident.edition.forms;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import app.accident.state.MapDataSource;
import app.accident.insert.FindByDocumentNumberUseCase;
import app.accident.insert.InsertPassengerPedestrianUseCase;
import app.accident.insert.UpdatePassengerPedestrianUseCase;
import com.zalteto.srat.presentation.ui.accident.edition.forms.PersonViewModel;

public final class PersonViewModelFactory implements ViewModelAssistedFactory {

    /**
     * Supplies the UpdatePassengerPedestrianUseCase passed as PersonViewModel's first argument.
     */
    public final Provider<UpdatePassengerPedestrianUseCase> personRepositoryProvider;

    /**
     * Supplies the InsertPassengerPedestrianUseCase passed as the second argument.
     */
    public final Provider<InsertPassengerPedestrianUseCase> personLocalSourceProvider;

    public final Provider<MapDataSource> sessionProvider;

    /**
     * Supplies the FindByDocumentNumberUseCase passed as the fourth argument, after the
     * MapDataSource.
     */
    public final Provider<FindByDocumentNumberUseCase> referenceDataProvider;

    public PersonViewModelFactory(
            Provider<UpdatePassengerPedestrianUseCase> personRepositoryProvider,
            Provider<InsertPassengerPedestrianUseCase> personLocalSourceProvider,
            Provider<MapDataSource> sessionProvider,
            Provider<FindByDocumentNumberUseCase> referenceDataProvider
    ) {
        this.personRepositoryProvider = personRepositoryProvider;
        this.personLocalSourceProvider = personLocalSourceProvider;
        this.sessionProvider = sessionProvider;
        this.referenceDataProvider = referenceDataProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // Every create call asks each Provider for an instance, in the order update, insert,
        // MapDataSource, find-by-document. This order must match PersonViewModel's constructor,
        // and the SavedStateHandle is not passed on.
        return new PersonViewModel(
                this.personRepositoryProvider.get(),
                this.personLocalSourceProvider.get(),
                this.sessionProvider.get(),
                this.referenceDataProvider.get()
        );
    }


}
