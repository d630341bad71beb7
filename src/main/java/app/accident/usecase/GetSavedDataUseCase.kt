/*
 * Returns the cached last latitude as text from PreferenceStore, or null; SaveLastLocationUseCase
 * writes this value from a Double's toString.
 */
package app.accident.usecase

import app.prefs.PreferenceStore
import app.core.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetSavedDataUseCase(
    private val preferenceStorage: PreferenceStore,
    defaultDispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, String?>(defaultDispatcher) {

    override suspend fun execute(parameters: Unit): String? {
        return preferenceStorage.cachedUserLastLatitude
    }
}
