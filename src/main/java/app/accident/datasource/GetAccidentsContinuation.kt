package app.accident.datasource

import app.core.result.Resource
import app.core.result.ErrorDetail
import app.core.result.ErrorDetail.ExceptionError
import app.core.result.ErrorDetail.ServerError
import app.core.result.ErrorDetail.UnauthorizedError
import app.core.result.ErrorDetail.UnknownError
import com.google.gson.Gson
import com.zalteto.srat.data.remote.model.BaseErrorResponse
import com.zalteto.srat.data.datasource.RemoteAccidentDataSource
import com.zalteto.srat.data.remote.model.MtcCarAccidentRemote
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import timber.log.Timber

// Emits Loading, then the response body, or a failure mapped from the HTTP status or the thrown exception.
internal suspend fun FlowCollector<Resource<MtcCarAccidentRemote.Response>>.getAccidentsContinuation(
    repo: RemoteAccidentDataSource, request: MtcCarAccidentRemote.Request
) {
    // The catch operator turns only the call's own failures into a Failure; what the collector
    // throws, or a cancellation, reaches the caller unchanged.
    emitAll(flow {
        // Loading goes out before the token is read, so collectors see it even when that read or
        // the call throws.
        emit(Resource.Loading)
        val token = repo.prefs.cachedMtcToken
        val response = repo.mainService.listMainCarAccidents(token, request.toJson())
        if (response.isSuccessful) {
            // A successful status with no body is reported as UnknownError, never as Success.
            response.body()?.let {
                emit(Resource.Success(it))
            } ?: run {
                emit(Resource.Failure(UnknownError))
            }
        } else {
            val error: ErrorDetail
            when (response.code()) {
                401 -> error = UnauthorizedError
                400 -> {
                    // Gson returns null for a null or empty error body, which yields the fallback
                    // text; malformed JSON throws and reaches the catch.
                    val resBody = Gson().fromJson(response.errorBody()?.string(), BaseErrorResponse::class.java)
                    error = ServerError(resBody?.description ?: "error couldn't be mapped")
                }
                else -> {
                    error = UnknownError
                }
            }
            emit(Resource.Failure(error))
        }
    }.catch { e ->
        // Uses the exception's toString when it has no message.
        Timber.d(e.message ?: e.toString())
        emit(Resource.Failure(ExceptionError(e.message)))
    })
}
