package app.auth.usecase

import app.data.user.repository.UserRepository
import app.shared.result.Resource
import app.shared.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetAuthStateUseCase(
    private val authRepository: UserRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Unit, Resource<String?>?>(dispatcher) {
    /**
     * There is no input; the state comes entirely from the repository's getUserCode flow.
     */
    override fun execute(parameters: Unit): Flow<Resource<String?>?> {
        return authRepository.getUserCode()
    }
}
