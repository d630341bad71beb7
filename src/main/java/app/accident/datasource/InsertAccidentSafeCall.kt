package app.accident.datasource

import com.google.gson.Gson
import com.zalteto.srat.data.remote.model.BaseErrorResponse
import com.zalteto.srat.data.datasource.RemoteAccidentDataSource
import com.zalteto.srat.data.remote.model.MtcInsertAccidentRemote
import app.core.result.Resource
import app.core.result.ErrorDetail
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * Emits Loading first, then one Success or Failure; exceptions become Failure instead of reaching
 * the collector.
 */
internal suspend fun FlowCollector<Resource<MtcInsertAccidentRemote.Response>>.insertAccidentSafeCall(
    repository: RemoteAccidentDataSource,
    request: MtcInsertAccidentRemote.Request
) {
    // The catch operator turns only the call's own failures into a Failure; what the collector
    // throws, or a cancellation, reaches the caller unchanged.
    emitAll(flow {
        // emit the loading state
        emit(Resource.Loading)

        // get the response and wait for it
        val response = repository.accidentService.insertAccident(
            authorization = repository.prefs.cachedMtcToken,
            ipInput = request.toJson()
        )

        //  check if response is successful or not
        if (response.isSuccessful) {
            // A successful response with no body is reported as UnknownError, not Success.
            if (response.body() != null) {
                emit(Resource.Success(data = response.body()!!))
            } else {
                emit(Resource.Failure(ErrorDetail.UnknownError))
            }
        } else {
            // map the HTTP status code to an error detail
            emit(
                when (response.code()) {
                    400 -> {
                        // Gson returns null for a null error body; malformed JSON throws and ends
                        // up as ExceptionError below.
                        val errorResponse = Gson().fromJson(
                            response.errorBody()?.string(),
                            BaseErrorResponse::class.java
                        )
                        Resource.Failure(
                            ErrorDetail.ServerError(
                                errorResponse?.description ?: "error couldn't be mapped"
                            )
                        )
                    }
                    // Statuses other than 400 and 401, including 5xx, map to UnknownError.
                    401 -> Resource.Failure(ErrorDetail.UnauthorizedError)
                    else -> Resource.Failure(ErrorDetail.UnknownError)
                })
        }
    }.catch { e ->
        Timber.e(e.message ?: e.toString())
        // e.message may be null here; only the log falls back to toString.
        emit(Resource.Failure(ErrorDetail.ExceptionError(e.message)))
    })
}
