package app.accident.datasource

import app.core.result.ErrorDetail
import app.core.result.Resource
import com.google.gson.Gson
import com.zalteto.srat.data.remote.model.BaseErrorResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import retrofit2.Response
import timber.log.Timber

/**
 * Maps a Retrofit response the way the *SafeCall helpers do: a 2xx body is Success (through
 * [transform]), a 2xx without body UnknownError, 400 ServerError with the server's
 * error_description, 401 UnauthorizedError, any other status UnknownError.
 */
internal fun <T, R> Response<T>.toResource(transform: (T) -> R): Resource<R> {
    if (isSuccessful) {
        return body()?.let { Resource.Success(transform(it)) } ?: Resource.Failure(ErrorDetail.UnknownError)
    }
    return when (code()) {
        400 -> {
            val error = Gson().fromJson(errorBody()?.string(), BaseErrorResponse::class.java)
            Resource.Failure(ErrorDetail.ServerError(error?.description ?: "error couldn't be mapped"))
        }
        401 -> Resource.Failure(ErrorDetail.UnauthorizedError)
        else -> Resource.Failure(ErrorDetail.UnknownError)
    }
}

/**
 * Emits Loading, then each response mapped through [toResource]; a call that throws ends the flow
 * with ExceptionError(message), as in the *SafeCall helpers.
 */
internal fun <T, R> Flow<Response<T>>.toResource(transform: (T) -> R): Flow<Resource<R>> =
    map { it.toResource(transform) }
        .onStart { emit(Resource.Loading) }
        .catch { e ->
            Timber.d(e.message ?: e.toString())
            emit(Resource.Failure(ErrorDetail.ExceptionError(e.message)))
        }
