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
import com.zalteto.srat.data.remote.model.MtcInsertRoadSituationRemote
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import timber.log.Timber

// Emits Loading, then the response body, or a failure mapped from the HTTP status or the thrown exception.
internal suspend fun FlowCollector<Resource<MtcInsertRoadSituationRemote.Response>>.insertRoadSituationContinuation(repo: RemoteAccidentDataSource, request: MtcInsertRoadSituationRemote.Request) {
    // The catch operator turns only the call's own failures into a Failure; what the collector
    // throws, or a cancellation, reaches the caller unchanged.
    emitAll(flow {
        // Emitted first, so collectors see Loading even when the token read or the request throws.
        emit(Resource.Loading)
        val token = repo.prefs.cachedMtcToken
        val response = repo.accidentService.insertRoadSituation(token, request.toJson())
        if (response.isSuccessful) {
            // A 2xx status with an empty body becomes UnknownError rather than Success.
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
                    // Only a 400 body is parsed. Gson yields null for a null or empty body, which
                    // gives the fallback text. Malformed JSON throws into the catch.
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
        // Uses toString when the message is null.
        Timber.d(e.message ?: e.toString())
        emit(Resource.Failure(ExceptionError(e.message)))
    })
}
