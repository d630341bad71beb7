/*
 * Creates AccidentFileViewModel instances for the Hilt ViewModel factory from four injected
 * use-case providers. The constructor only stores the providers, and each create call pulls one
 * value from every provider.
 */
package app.accident.file;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.zalteto.srat.presentation.ui.accident.file.AccidentFileViewModel;

import app.accident.insert.FetchAccidentByIdUseCase;
import app.accident.insert.FetchDriverByIdUseCase;
import app.accident.insert.FindAccidentByIdUseCase;
import app.accident.insert.LoadAccidentPersonUseCase;

import javax.inject.Provider;

public final class AccidentFileViewModelFactory implements ViewModelAssistedFactory {
    public final Provider<LoadAccidentPersonUseCase> accidentRepositoryProvider;

    public final Provider<FindAccidentByIdUseCase> fileUploadRepositoryProvider;

    public final Provider<FetchAccidentByIdUseCase> accidentFileStoreProvider;

    public final Provider<FetchDriverByIdUseCase> accidentFileUseCaseProvider;

    public AccidentFileViewModelFactory(Provider<LoadAccidentPersonUseCase> accidentRepositoryProvider, Provider<FindAccidentByIdUseCase> fileUploadRepositoryProvider, Provider<FetchAccidentByIdUseCase> accidentFileStoreProvider, Provider<FetchDriverByIdUseCase> accidentFileUseCaseProvider) {
        this.accidentRepositoryProvider = accidentRepositoryProvider;
        this.fileUploadRepositoryProvider = fileUploadRepositoryProvider;
        this.accidentFileStoreProvider = accidentFileStoreProvider;
        this.accidentFileUseCaseProvider = accidentFileUseCaseProvider;
    }

    /**
     * The SavedStateHandle is not used; whether two ViewModels share a use case depends on each
     * provider's scope, not on this factory.
     */
    @Override
    public ViewModel create(SavedStateHandle extras) {
        // Arguments go in the order LoadAccidentPersonUseCase, FindAccidentByIdUseCase,
        // FetchAccidentByIdUseCase, FetchDriverByIdUseCase, which must match the
        // AccidentFileViewModel constructor.
        return new AccidentFileViewModel(this.accidentRepositoryProvider.get(), this.fileUploadRepositoryProvider.get(), this.accidentFileStoreProvider.get(), this.accidentFileUseCaseProvider.get());
    }
}
