/*
 * Authenticates by passing the LoginParams username and password to UserRepository.authenticate
 * and returning its flow unchanged; both the Resource and its String may be null.
 */
package app.auth.usecase

import app.data.user.repository.UserRepository
import app.core.result.Resource
import app.core.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class LoginUseCase(
    private val authRepository: UserRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<LoginParams, Resource<String?>?>(dispatcher) {
    override fun execute(parameters: LoginParams): Flow<Resource<String?>?> {
        return authRepository.authenticate(parameters.username, parameters.password)
    }
}
