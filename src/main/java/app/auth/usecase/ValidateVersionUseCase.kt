package app.auth.usecase

import app.data.user.repository.UserRepository
import app.core.result.Resource
import app.core.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class ValidateVersionUseCase(
    private val authRepository: UserRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, Resource<String?>?>(dispatcher) {
    /**
     * There is no input; the state comes entirely from the repository's validateVersion flow.
     */
    override fun execute(parameters: Unit): Flow<Resource<String?>?> {
        return authRepository.validateVersion()
    }
}
