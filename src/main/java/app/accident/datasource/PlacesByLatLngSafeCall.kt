/*
 * Sends the places-by-coordinates request and reports it to the collector as Resource values:
 * Loading first, then one Failure or Success. The call uses the cached token and the request's
 * JSON, and the HTTP status code picks the outcome.
 */
package app.accident.datasource

import app.core.result.Resource
import app.core.result.ErrorDetail.ExceptionError
import app.core.result.ErrorDetail.ServerError
import app.core.result.ErrorDetail.UnauthorizedError
import app.core.result.ErrorDetail.UnknownError
import com.google.gson.Gson
import com.zalteto.srat.data.remote.model.BaseErrorResponse
import com.zalteto.srat.data.datasource.RemoteAccidentDataSource
import com.zalteto.srat.data.remote.model.MtcPlaceByLatLngRemote
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import timber.log.Timber

internal suspend fun RemoteAccidentDataSource.placesByLatLngSafeCall(
    collector: FlowCollector<Resource<List<MtcPlaceByLatLngRemote.Response>>>,
    request: MtcPlaceByLatLngRemote.Request
) {
    // The catch operator turns only the call's own failures into a Failure; what the collector
    // throws, or a cancellation, reaches the caller unchanged.
    collector.emitAll(flow {
        // Loading goes out before the request starts, so the collector sees progress even if the
        // call then throws.
        emit(Resource.Loading)
        val response = accidentService.listPlacesByLatLng(
            authorization = prefs.cachedMtcToken,
            ipInput = request.toJson()
        )

        // A 2xx response whose body is null cannot become Success and is reported as UnknownError.
        if (response.isSuccessful) {
            response.body()?.let { body ->
                emit(Resource.Success(body))
            } ?: run {
                emit(Resource.Failure(UnknownError))
            }
        } else {
            // A 401 becomes UnauthorizedError, so callers can handle a rejected token apart from
            // other failures.
            val isUnauthorized = response.code() == 401
            if (isUnauthorized) {
                emit(Resource.Failure(UnauthorizedError))
            } else if (response.code() == 400) {
                // For 400 the error body is parsed as BaseErrorResponse; with no body Gson returns
                // null and the fixed message is used, while malformed JSON throws and ends in
                // catch as ExceptionError.
                val errorMessage = Gson().fromJson(response.errorBody()?.string(), BaseErrorResponse::class.java)?.description
                emit(
                    Resource.Failure(
                        ServerError(
                            errorMessage ?: run {
                                "error couldn't be mapped"
                            }
                        )
                    )
                )
            } else {
                // Any other non-2xx code, for example 500, is UnknownError and its body is not
                // read.
                emit(Resource.Failure(UnknownError))
            }
        }

    }.catch { e ->
        Timber.d(e.message ?: e.toString())
        // The message may be null, so ExceptionError can carry null; the log line falls back to
        // toString for that case.
        emit(Resource.Failure(ExceptionError(e.message)))
    })
}
