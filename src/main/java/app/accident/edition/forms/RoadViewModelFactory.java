/*
 * Builds RoadViewModel instances for the androidx Hilt ViewModel factory. It holds three Providers
 * and resolves them only when create runs.
 */
package app.accident.edition.forms;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import app.accident.state.MapDataSource;
import app.accident.insert.InsertRoadSituationUseCase;
import app.accident.insert.UpdateRoadSituationUseCase;
import com.zalteto.srat.presentation.ui.accident.edition.forms.RoadViewModel;

public final class RoadViewModelFactory implements ViewModelAssistedFactory {

    /**
     * Supplies the UpdateRoadSituationUseCase passed as RoadViewModel's first argument.
     */
    public final Provider<UpdateRoadSituationUseCase> roadRepositoryProvider;

    /**
     * Supplies the InsertRoadSituationUseCase passed as the second argument.
     */
    public final Provider<InsertRoadSituationUseCase> roadLocalSourceProvider;

    public final Provider<MapDataSource> sessionProvider;

    public RoadViewModelFactory(
            Provider<UpdateRoadSituationUseCase> roadRepositoryProvider,
            Provider<InsertRoadSituationUseCase> roadLocalSourceProvider,
            Provider<MapDataSource> sessionProvider
    ) {
        this.roadRepositoryProvider = roadRepositoryProvider;
        this.roadLocalSourceProvider = roadLocalSourceProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        // Each call pulls from all three Providers in constructor order: update use case, insert
        // use case, MapDataSource. The SavedStateHandle is not used.
        return new RoadViewModel(
                this.roadRepositoryProvider.get(),
                this.roadLocalSourceProvider.get(),
                this.sessionProvider.get()
        );
    }


}
