/*
 * Implements AuthDataSource over three remote APIs and a PreferenceStore. Each flow method emits
 * Loading and makes its one call when collected. It then maps the response: a 2xx body becomes
 * Success through toDataModel, a 2xx without a body becomes UnknownError, 400 becomes a
 * ServerError with the error body's description, 401 becomes UnauthorizedError, and any other
 * status becomes UnknownError. A throw is logged and becomes ExceptionError. login stores the
 * token, user code and id in prefs, and getUserById sends the stored token. saveUser and logout
 * always throw.
 */
package app.accident.datasource

import app.core.result.Resource
import app.core.result.ErrorDetail.ExceptionError
import app.core.result.ErrorDetail.ServerError
import app.core.result.ErrorDetail.UnauthorizedError
import app.core.result.ErrorDetail.UnknownError
import app.mtc.driver.MtcUser
import app.mtc.driver.VersionInfo
import app.prefs.PreferenceStore
import app.remote.api.AuthApi
import app.remote.api.UserDetailApi
import app.remote.api.VersionApi
import com.google.gson.Gson
import com.zalteto.srat.data.remote.model.BaseErrorResponse
import com.zalteto.srat.data.remote.model.MtcUserDetailRemote
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class RemoteAuthDataSourceImpl(
    private val mtcAuthService: AuthApi,
    private val mtcUserService: UserDetailApi,
    private val mtcVersionService: VersionApi,
    private val prefs: PreferenceStore,
) : AuthDataSource {

    /**
     * An empty list body still gives Success with an empty list; only a null body gives
     * UnknownError.
     */
    override fun getVersions(): Flow<Resource<List<VersionInfo>>> = flow {
        // Emitted before the request, so a collector can show progress while the call runs.
        emit(Resource.Loading)
        val res = mtcVersionService.getVersion()
        if (res.isSuccessful) {
            res.body()?.let {
                val versions = it.map { i -> i.toDataModel() }
                emit(Resource.Success(versions))
            } ?: emit(Resource.Failure(UnknownError))
        } else {
            // The raw OkHttp status decides the failure; for example, 404 and 500 both end in
            // UnknownError.
            when (res.raw().code) {
                400 -> {
                    // Gson returns null for a null body, hence the fallback description. A body
                    // that is not valid JSON throws instead, and catch turns that into
                    // ExceptionError.
                    val failResponse = Gson()
                        .fromJson(res.errorBody()?.string(), BaseErrorResponse::class.java)
                    emit(
                        Resource.Failure(
                            ServerError(
                                failResponse?.description ?: "error couldn't be mapped"
                            )
                        )
                    )
                }
                401 -> {
                    emit(Resource.Failure(UnauthorizedError))
                }
                else -> {
                    emit(Resource.Failure(UnknownError))
                }
            }
        }

    }.catch { e ->
        val errorMessage = e.message ?: e.toString()
        Timber.d(errorMessage)
        // The ExceptionError keeps e.message even when it is null; only the log falls back to
        // toString.
        emit(Resource.Failure(ExceptionError(e.message)))
    }

    override fun login(username: String, password: String): Flow<Resource<MtcUser>> = flow {
        emit(Resource.Loading)
        val res = mtcAuthService.signIn(grantType = "password", username, password)
        if (res.isSuccessful) {
            res.body()?.let {
                // An empty or missing token is stored as an empty string, never as a bare prefix;
                // for example, token abc is stored as "Bearer abc".
                val token = it.accessToken ?: ""
                prefs.cachedMtcToken =
                    if (token.isNotEmpty()) "Bearer $token" else ""
                // A missing user code is stored as "-1" and a missing user id as -1.
                prefs.currentUserCode = it.user ?: "-1"
                prefs.setCurrentUserId(it.userId?.toInt() ?: -1)
                // The prefs are assigned before Success is emitted; a null body skips both and
                // stores nothing.
                emit(Resource.Success(it.toDataModel()))
            } ?: emit(Resource.Failure(UnknownError))
        } else {
            when (res.raw().code) {
                400 -> {
                    val failResponse = Gson()
                        .fromJson(res.errorBody()?.string(), BaseErrorResponse::class.java)
                    emit(
                        Resource.Failure(
                            ServerError(
                                failResponse?.description ?: "error couldn't be mapped"
                            )
                        )
                    )
                }
                401 -> {
                    emit(Resource.Failure(UnauthorizedError))
                }
                else -> {
                    emit(Resource.Failure(UnknownError))
                }
            }
        }

    }.catch { e ->
        val errorMessage = e.message ?: e.toString()
        Timber.d(errorMessage)
        emit(Resource.Failure(ExceptionError(e.message)))
    }

    override fun getUserById(
        userId: Int
    ): Flow<Resource<MtcUser>> {
        // Built once per call of getUserById and reused on every collection of the returned flow.
        val requestDetail = MtcUserDetailRemote.Request(userId)
        return flow {
            emit(Resource.Loading)
            val res =
                mtcUserService.getUserDetail(prefs.cachedMtcToken, requestDetail.toJson())
            if (res.isSuccessful) {
                res.body()?.let {
                    emit(Resource.Success(it.toDataModel()))
                } ?: emit(Resource.Failure(UnknownError))
            } else {
                when (res.raw().code) {
                    400 -> {
                        val failResponse = Gson()
                            .fromJson(res.errorBody()?.string(), BaseErrorResponse::class.java)
                        emit(
                            Resource.Failure(
                                ServerError(
                                    failResponse?.description ?: "error couldn't be mapped"
                                )
                            )
                        )
                    }
                    401 -> {
                        emit(Resource.Failure(UnauthorizedError))
                    }
                    else -> {
                        emit(Resource.Failure(UnknownError))
                    }
                }
            }

        }.catch { e ->
            val errorMessage = e.message ?: e.toString()
            Timber.d(errorMessage)
            emit(Resource.Failure(ExceptionError(e.message)))
        }
    }

    override suspend fun saveUser(user: MtcUser) {
        // Throws UnsupportedOperationException on every call; nothing here catches it.
        throw UnsupportedOperationException()
    }

    /**
     * Same as saveUser: always throws, so no Boolean is ever returned.
     */
    override suspend fun logout(): Boolean {
        throw UnsupportedOperationException()
    }

}
