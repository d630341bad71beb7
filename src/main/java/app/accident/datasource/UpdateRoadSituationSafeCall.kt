/*
 * Sends the road-situation update request and reports it to the collector as Resource values:
 * Loading first, then one Failure or Success. The request body is the request's JSON, the cached
 * token is the authorization, and the HTTP status code chooses which Failure is sent.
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
import com.zalteto.srat.data.remote.model.MtcModifyRoadSituationRemote
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import timber.log.Timber

internal suspend fun RemoteAccidentDataSource.updateRoadSituationSafeCall(
    collector: FlowCollector<Resource<MtcModifyRoadSituationRemote.Response>>,
    request: MtcModifyRoadSituationRemote.Request
) {
    // The catch operator turns only the call's own failures into a Failure; what the collector
    // throws, or a cancellation, reaches the caller unchanged.
    collector.emitAll(flow {
        // Emitted before the network call, so a thrown call still ends with Loading followed by
        // ExceptionError.
        emit(Resource.Loading)
        val response = accidentService.modifyRoadSituation(
            authorization = prefs.cachedMtcToken,
            ipInput = request.toJson()
        )

        // A successful status with a null body counts as UnknownError rather than Success.
        if (response.isSuccessful) {
            response.body()?.let { body ->
                emit(Resource.Success(body))
            } ?: run {
                emit(Resource.Failure(UnknownError))
            }
        } else {
            // A 401 is reported as UnauthorizedError and the error body is left unread.
            val isUnauthorized = response.code() == 401
            if (isUnauthorized) {
                emit(Resource.Failure(UnauthorizedError))
            } else if (response.code() == 400) {
                // A missing 400 body makes Gson return null, which gives the fixed fallback
                // message; a body that is not valid JSON throws here and the catch block reports
                // ExceptionError instead.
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
                // Every other failing status, such as 403 or 500, is UnknownError.
                emit(Resource.Failure(UnknownError))
            }
        }

    }.catch { e ->
        Timber.d(e.message ?: e.toString())
        // The message may be null, so ExceptionError can carry null; the log line uses toString in
        // that case.
        emit(Resource.Failure(ExceptionError(e.message)))
    })
}
