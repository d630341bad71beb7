/*
 * Reads currentUserId from PreferenceStore and returns it unchanged, including null; it takes no
 * input and writes nothing.
 */
package app.auth.usecase

import app.prefs.PreferenceStore
import app.core.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher

class PreferenceCountUseCase(
    private val preferenceStorage: PreferenceStore,
    dispatcher: CoroutineDispatcher
) :
    SuspendUseCase<Unit, Int?>(dispatcher) {
    override suspend fun execute(parameters: Unit): Int? {
        return preferenceStorage.currentUserId
    }
}
