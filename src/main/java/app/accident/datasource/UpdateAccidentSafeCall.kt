/*
 * Sends one modify-accident request and reports the outcome to the receiving collector: Loading
 * first, then a single Success or Failure. The request is serialised to JSON and sent with the
 * cached token from the data source's preferences. A 400 carries the server's description, a 401
 * is reported as unauthorised, and thrown exceptions are logged and turned into ExceptionError.
 */
package app.accident.datasource

import app.core.result.ErrorDetail
import app.core.result.Resource
import com.google.gson.Gson
import com.zalteto.srat.data.remote.model.BaseErrorResponse
import com.zalteto.srat.data.datasource.RemoteAccidentDataSource
import com.zalteto.srat.data.remote.model.MtcModifyAccidentRemote
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import timber.log.Timber

internal suspend inline fun FlowCollector<Resource<MtcModifyAccidentRemote.Response>>.safeUpdateAccident(
    repository: RemoteAccidentDataSource,
    request: MtcModifyAccidentRemote.Request
) {
    // The catch operator turns only the call's own failures into a Failure; what the collector
    // throws, or a cancellation, reaches the caller unchanged.
    emitAll(flow {
        // Loading goes out before the service is called, so the caller sees it even when the call
        // later fails or throws.
        emit(Resource.Loading)
        val response = repository.accidentService.modifyAccident(
            authorization = repository.prefs.cachedMtcToken,
            ipInput = request.toJson()
        )
        if (response.isSuccessful) {
            val body = response.body()
            // A 2xx response without a body is reported as UnknownError.
            if (body != null) {
                emit(Resource.Success(body))
            } else {
                emit(Resource.Failure(ErrorDetail.UnknownError))
            }
        } else {
            when(response.raw().code) {
                400 -> {
                    // An absent error body gives null here, and the fixed fallback text is used.
                    // Unparsable JSON throws and ends in the catch below.
                    val errorResponse = Gson().fromJson(
                        response.errorBody()?.string(),
                        BaseErrorResponse::class.java
                    )
                    emit(Resource.Failure(ErrorDetail.ServerError(
                        errorResponse?.description ?: "error couldn't be mapped"
                    )))
                }
                // Any other code, such as 404 or 500, falls to UnknownError.
                401 -> emit(Resource.Failure(ErrorDetail.UnauthorizedError))
                else -> emit(Resource.Failure(ErrorDetail.UnknownError))
            }
        }
    }.catch { e ->
        e.message.let {
            // Logs the message, or the exception's toString when there is none, before emitting
            // the Failure.
            Timber.e(it ?: e.toString())
            emit(Resource.Failure(ErrorDetail.ExceptionError(it)))
        }
    })
}
