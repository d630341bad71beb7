/*
 * Signs the user out through UserRepository.signOut; execute and logout return the same Boolean.
 */
package app.auth.usecase

import app.data.user.repository.UserRepository
import app.core.result.successOr
import app.core.usecase.SuspendUseCase
import kotlinx.coroutines.CoroutineDispatcher

class LogoutUseCase(
    private val authRepository: UserRepository,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, Boolean>(dispatcher) {

    override suspend fun execute(parameters: Unit): Boolean {
        return logout()
    }

    suspend fun logout(): Boolean {
        // The Boolean comes from the signOut result via successOr, with false as the fallback.
        return authRepository.signOut().successOr(false)
    }
}
