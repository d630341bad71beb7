/*
 * Turns the data sources' flows into the shapes the user repository promises. Each public flow
 * method wraps a remote flow in a private Flow whose collector rewrites Success values and
 * forwards every other Resource unchanged. Version checks and profile lookups only read remote
 * data. Sign-in also writes the returned user to the cached source before emitting its id, and
 * sign-out only calls the cached source. Nothing runs until the returned flow is collected, and
 * each collect call collects the remote flow again.
 */
package accident.repository

import app.core.result.Resource
import app.mtc.driver.MtcUser
import app.mtc.driver.VersionInfo
import app.accident.datasource.AuthDataSource
import app.data.user.repository.UserRepository
import app.accident.entity.UserEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Both sources share the AuthDataSource type; here the remote one supplies versions, logins and
 * user lookups, while the cached one receives saved users and handles logout.
 */
class AuthRepositoryImp(private val cachedDataSource: AuthDataSource, private val remoteDataSource: AuthDataSource
                        ) : UserRepository{
    override fun validateVersion() : Flow<Resource<String>> {
        return VersionFlow(remoteDataSource.getVersions())
    }

    private class VersionFlow(private val flow : Flow<Resource<List<VersionInfo>>>) : Flow<Resource<String>> {
        override suspend fun collect(collector: FlowCollector<Resource<String>>) {
            flow.collect(VersionMapCollector(collector))
        }

        private class VersionMapCollector(private val collector : FlowCollector<Resource<String>>)
            : FlowCollector<Resource<List<VersionInfo>>>{

            @Suppress("UNCHECKED_CAST")
            override suspend fun emit(value: Resource<List<VersionInfo>>) {
                // Non-Success values are forwarded as the same object, cast unchecked to the
                // String type, so no new Resource is built for them.
                val r: Resource<String> = when(value){

                    is Resource.Success->{

                       // Only the first VersionInfo is read, so its order decides the result; an
                       // empty list makes data[0] throw IndexOutOfBoundsException inside emit.
                       Resource.Success(value.data[0].version)
                    }
                    else -> value as Resource<String>
                }
                collector.emit(r)
            }
        }
    }

    override fun authenticate(username: String, password: String): Flow<Resource<String>> {
        return AuthenticateFlow(remoteDataSource.login(username, password))
    }

    /**
     * Declared inner, like its collector, so the collector can reach the enclosing repository's
     * cachedDataSource; the version and user-info wrappers need no repository state and stay plain
     * nested classes.
     */
    private inner class AuthenticateFlow(private val flow : Flow<Resource<MtcUser>>)
        : Flow<Resource<String>>{

        override suspend fun collect(collector: FlowCollector<Resource<String>>) {
            flow.collect(AuthenticateMapCollector(collector))
        }

        private inner class AuthenticateMapCollector(private val collector : FlowCollector<Resource<String>>) : FlowCollector<Resource<MtcUser>> {
            @Suppress("UNCHECKED_CAST")
            override suspend fun emit(value: Resource<MtcUser>) {
                val r: Resource<String> = when(value){
                    is Resource.Success->{
                        // Keep the signed-in user locally before handing out its id
                        cachedDataSource.saveUser(value.data)
                        // Because saveUser runs first, a downstream collector receives the user id
                        // only after the save call has returned.
                        Resource.Success(value.data.userId)
                    }
                    else -> value as Resource<String>
                }

                collector.emit(r)
            }
        }
    }

    override fun getCurrentUserInfo(id: Int): Flow<Resource<UserEntity>> {
        return UserInfoFlow(remoteDataSource.getUserById(id))
    }

    private class UserInfoFlow(private val flow : Flow<Resource<MtcUser>>)
        : Flow<Resource<UserEntity>>{

        override suspend fun collect(collector: FlowCollector<Resource<UserEntity>>) {
            flow.collect(UserInfoMapCollector(collector))
        }

        private class UserInfoMapCollector(private val collector : FlowCollector<Resource<UserEntity>>) : FlowCollector<Resource<MtcUser>> {
            @Suppress("UNCHECKED_CAST")
            override suspend fun emit(value: Resource<MtcUser>) {
                val r: Resource<UserEntity> = when(value){
                    is Resource.Success->{
                        // Nullable profile fields become empty strings, so a null photo yields
                        // photo = "", while userId, name, lastName and profile are copied as they
                        // stand.
                        Resource.Success(
                            UserEntity(userId = value.data.userId,
                                name = value.data.name,
                                lastname1 = value.data.lastName,
                                lastname2 = value.data.lastName2 ?: "",
                                policeStation = value.data.policeStation ?: "",
                                cellphone = value.data.cellphone?:"",
                                profile = value.data.profile,
                                photo = value.data.photo ?: "",
                                upiat = value.data.upiat ?: ""
                            )
                        )
                    }

                    else -> value as Resource<UserEntity>
                }

                collector.emit(r)
            }
        }
    }

    override suspend fun signOut(): Resource<Boolean> {
        // Sign-out never reaches the remote source, and whatever logout() returns is wrapped in
        // Success without any failure branch.
        return Resource.Success(cachedDataSource.logout())
    }
}
