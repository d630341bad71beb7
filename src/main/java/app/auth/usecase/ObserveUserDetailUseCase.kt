package app.auth.usecase

import app.accident.entity.UserEntity
import app.data.user.repository.UserRepository
import app.core.result.Resource
import app.core.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class ObserveUserDetailUseCase(
    private val authRepository: UserRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<Int, Resource<UserEntity>>(dispatcher) {
    /**
     * The Int parameter goes straight to getCurrentUserInfo, and the resulting flow is returned unchanged.
     */
    override fun execute(parameters: Int): Flow<Resource<UserEntity>> {
        return authRepository.getCurrentUserInfo(parameters)
    }
}
