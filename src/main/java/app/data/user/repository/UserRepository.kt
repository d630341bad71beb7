package app.data.user.repository

import app.accident.entity.MtcUserEntity
import app.di.common.result.Resource
import kotlinx.coroutines.flow.Flow

interface UserRepository {
    /**
     * Yields a String on success rather than a user entity.
     */
    fun login(username: String, password: String): Flow<Resource<String>>
    fun getUser(userId: Int): Flow<Resource<MtcUserEntity>>
    fun getUserCode(): Flow<Resource<String>>
    /**
     * Suspends and returns one Resource directly instead of a Flow, so it cannot emit Loading
     * first.
     */
    suspend fun isLoggedIn(): Resource<Boolean>
}
