/*
 * Declares login, current-user lookup, version check and sign-out; only signOut suspends,
 * returning Resource directly, not a Flow.
 */
package app.data.user.repository

import app.accident.entity.UserEntity
import app.core.result.Resource
import kotlinx.coroutines.flow.Flow

interface UserRepository {
    fun authenticate(username: String, password: String): Flow<Resource<String>>
    fun getCurrentUserInfo(id: Int): Flow<Resource<UserEntity>>
    fun validateVersion(): Flow<Resource<String>>
    suspend fun signOut(): Resource<Boolean>
}
