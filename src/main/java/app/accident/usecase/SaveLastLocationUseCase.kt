/*
 * Persists a coordinate pair into PreferenceStore as two separate text entries, which
 * GetSavedDataUseCase and GetSavedSessionUseCase read back.
 */
package app.accident.usecase

import app.prefs.PreferenceStore
import app.core.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher

class SaveLastLocationUseCase(
    private val preferenceStorage: PreferenceStore,
    defaultDispatcher: CoroutineDispatcher
) : SuspendUseCase<LastLocationParams, Unit>(defaultDispatcher) {

    override suspend fun execute(parameters: LastLocationParams): Unit {
        // Each Double is stored as its toString text, so -12.0464 is stored as "-12.0464".
        preferenceStorage.setCachedUserLastLatitude(parameters.latitude.toString())
        preferenceStorage.setCachedUserLastLongitude(parameters.longitude.toString())
        return Unit
    }
}
