/*
 * Calls the driver list service once and hands the outcome to the receiving collector: Loading
 * first, then one Success or Failure. The request goes out as JSON with the cached token from the
 * data source's preferences. The HTTP status picks the Failure detail, and exceptions thrown by
 * the call are logged and become an ExceptionError.
 */
package app.accident.datasource

import app.core.result.ErrorDetail
import app.core.result.Resource
import com.google.gson.Gson
import com.zalteto.srat.data.remote.model.BaseErrorResponse
import com.zalteto.srat.data.datasource.RemoteAccidentDataSource
import com.zalteto.srat.data.remote.model.MtcDriverRemote
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import timber.log.Timber

internal suspend inline fun FlowCollector<Resource<MtcDriverRemote.Response>>.safeGetDrivers(
    repository: RemoteAccidentDataSource,
    request: MtcDriverRemote.Request
) {
    // The catch operator turns only the call's own failures into a Failure; what the collector
    // throws, or a cancellation, reaches the caller unchanged.
    emitAll(flow {
        // Loading is emitted before the suspending network call, so collectors can show progress
        // while it runs.
        emit(Resource.Loading)
        val response = repository.accidentService.listDrivers(
            authorization = repository.prefs.cachedMtcToken,
            ipInput = request.toJson()
        )
        if (response.isSuccessful) {
            val body = response.body()
            // A successful status with no body counts as an unknown error, not an empty Success.
            if (body != null) {
                emit(Resource.Success(body))
            } else {
                emit(Resource.Failure(ErrorDetail.UnknownError))
            }
        } else {
            when(response.raw().code) {
                400 -> {
                    // Gson returns null for a null error body, which falls back to the fixed
                    // message below. Malformed JSON throws, and the catch turns it into an
                    // ExceptionError.
                    val errorResponse = Gson().fromJson(
                        response.errorBody()?.string(),
                        BaseErrorResponse::class.java
                    )
                    emit(Resource.Failure(ErrorDetail.ServerError(
                        errorResponse?.description ?: "error couldn't be mapped"
                    )))
                }
                // Every other non-success code, for example 500, becomes UnknownError.
                401 -> emit(Resource.Failure(ErrorDetail.UnauthorizedError))
                else -> emit(Resource.Failure(ErrorDetail.UnknownError))
            }
        }
    }.catch { e ->
        e.message.let {
            // The message is logged, or the exception's string form when the message is null. The
            // emitted ExceptionError receives the message itself.
            Timber.e(it ?: e.toString())
            emit(Resource.Failure(ErrorDetail.ExceptionError(it)))
        }
    })
}
