/*
 * Sends a passenger or pedestrian insert request through the accident service and reports the
 * outcome on the receiving collector as Resource values. Loading is emitted first, then a Success
 * carrying the response body or a Failure. HTTP 400 becomes a ServerError built from the error
 * body, 401 an UnauthorizedError, and any other code an UnknownError. A thrown exception is logged
 * and turned into an ExceptionError.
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
import com.zalteto.srat.data.remote.model.MtcInsertPassengerPedestrianRemote
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import java.net.HttpURLConnection

suspend fun FlowCollector<Resource<MtcInsertPassengerPedestrianRemote.Response>>.insertPassengerPedestrian(
    repository: RemoteAccidentDataSource,
    request: MtcInsertPassengerPedestrianRemote.Request
) {
    try {
        emit(Resource.Loading)

        // The token is read from the cached preferences at call time, and the request is
        // serialized with toJson before it is sent.
        val response = repository.accidentService.insertPassengerPedestrian(
            repository.prefs.cachedMtcToken,
            request.toJson()
        )

        if (response.isSuccessful) {
            val result = response.body()

            // A successful status with an empty body counts as a failure, not a success.
            if (result != null) {
                emit(Resource.Success(result))
            } else {
                emit(Resource.Failure(UnknownError))
            }
        } else {
            val error = when (response.code()) {
                // If the error body is missing, does not parse, or has no description, the fixed
                // fallback message is used.
                HttpURLConnection.HTTP_BAD_REQUEST -> ServerError(
                    Gson().fromJson(
                        response.errorBody()?.string(), BaseErrorResponse::class.java
                    )?.description ?: "error couldn't be mapped"
                )

                HttpURLConnection.HTTP_UNAUTHORIZED -> UnauthorizedError

                else -> UnknownError
            }

            emit(Resource.Failure(error))
        }
    } catch (e: java.lang.Exception) {
        // The exception's message may be null, and it is passed into ExceptionError unchanged.
        Timber.d(e.message ?: e.toString())
        emit(Resource.Failure(ExceptionError(e.message)))
    }
}
