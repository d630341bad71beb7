package app.auth.usecase

import app.data.user.repository.UserRepository
import app.shared.result.Resource
import app.shared.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class AuthByIdUseCase(
    private val authRepository: UserRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Int, Resource<String?>?>(dispatcher) {
    /**
     * The Int parameter goes straight to getUser, and the resulting flow is returned unchanged.
     */
    override fun execute(parameters: Int): Flow<Resource<String?>?> {
        return authRepository.getUser(parameters)
    }
}
