/*
 * Wraps a flow of user entity resources so that collecting it collects the upstream flow and
 * passes each value through a mapper to the caller's collector. Nothing runs until collect is
 * called, and each collect call starts a new upstream collection.
 */
package app.home.userdetail

import app.accident.entity.UserEntity
import app.core.result.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps a successful user entity to a UserView; loading and failure states pass through unchanged.
class UserDetailFlow(private val upstream: Flow<Resource<UserEntity>>) : Flow<Resource<UserView>> {
    override suspend fun collect(collector: FlowCollector<Resource<UserView>>) {
        // One mapper per collect call keeps emissions in upstream order, and upstream exceptions
        // reach the caller of collect.
        upstream.collect(UserDetailMapper(collector))
    }

    class UserDetailMapper(private val collector: FlowCollector<Resource<UserView>>) : FlowCollector<Resource<UserEntity>> {
        override suspend fun emit(value: Resource<UserEntity>) {
            val res = when (value) {
                is Resource.Success -> {
                    val user = value.data
                    // The fields are copied by position, so their order must match UserView's
                    // constructor parameters.
                    val data = UserView(
                            user.name,
                            user.lastname1,
                            user.lastname2,
                            user.policeStation,
                            user.cellphone,
                            user.profile,
                            user.photo,
                            user.upiat
                    )

                    Resource.Success(data)
                }
                is Resource.Loading -> value
                is Resource.Failure -> value
            }

            collector.emit(res)
        }
    }
}
