package app.main.core.data.datasource

import app.mtc.driver.MapCarAccident
import app.main.core.data.remote.service.AccidentService
import app.main.core.data.remote.service.MapService
import app.main.core.domain.common.Resource
import app.main.core.domain.common.error.ErrorDetail
import com.google.gson.Gson
import com.zalteto.srat.data.remote.model.BaseErrorResponse
import com.zalteto.srat.data.remote.model.MtcMapCarAccidentDetailRemote
import com.zalteto.srat.data.remote.model.MtcMapCarAccidentRemote
import com.zalteto.srat.data.remote.model.MtcModifyInvolvedVehicleRemote
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import okhttp3.ResponseBody
import timber.log.Timber

class RemoteAccidentDataSource @Inject constructor(
    private val mapService: MapService,
    private val accidentService: AccidentService,
    private val prefs: Prefs,
) {

    // Maps an unsuccessful HTTP status code to an ErrorDetail
    private fun errorDetail(code: Int, errorBody: ResponseBody?): ErrorDetail {
        return when (code) {
            400 -> {
                // A null error body makes fromJson return null, which falls back to the fixed
                // message. A non-JSON body throws instead, and the caller's catch turns that into
                // ExceptionError.
                val errorResponse: BaseErrorResponse? = Gson().fromJson(
                    errorBody?.string(), BaseErrorResponse::class.java
                )
                return ErrorDetail.ServerError(errorResponse?.description ?: "error couldn't be mapped")
            }
            // Only 400 and 401 are told apart; any other unsuccessful code becomes UnknownError.
            401 -> ErrorDetail.UnauthorizedError
            else -> ErrorDetail.UnknownError
        }
    }

    fun getMapAccidents(request: MtcMapCarAccidentRemote.Request): Flow<Resource<MapCarAccident>> =
        flow<Resource<MtcMapCarAccidentRemote.Response>> {
            // Loading is emitted before the request, so every collector sees it first. The flow is
            // cold: each collection sends a new request.
            emit(Resource.Loading)

            try {
                val response = mapService.listMapAccidents(request.toJson())

                if (response.isSuccessful) {
                    // A successful response with an empty body is reported as UnknownError, not as
                    // Success.
                    response.body()?.let { data ->
                        emit(Resource.Success(data))
                    } ?: emit(Resource.Failure(ErrorDetail.UnknownError))
                } else {
                    val error: ErrorDetail =
                        errorDetail(response.code(), errorBody = response.errorBody())
                    emit(Resource.Failure(error))
                }
            } catch (e: Exception) {
                // Failures while sending or parsing end the flow with one Failure instead of
                // throwing to the collector.
                Timber.e(e.message ?: e.toString())

                emit(Resource.Failure(ErrorDetail.ExceptionError(e.message)))
            }
        }
            .map { resource ->
                when (resource) {
                    is Resource.Success -> Resource.Success(resource.data.toDataModel())

                    is Resource.Failure -> resource
                    is Resource.Loading -> resource
                }
            }

    /**
     * Only the result field is kept on success. Loading and Failure pass through unchanged.
     */
    fun updateInvolvedVehicle(request: MtcModifyInvolvedVehicleRemote.Request): Flow<Resource<Int>> =
        flow<Resource<MtcModifyInvolvedVehicleRemote.Response>> {
            emit(Resource.Loading)

            try {
                // The token is read when the flow is collected, not when it is built, so each
                // collection uses the current token.
                val response = accidentService.modifyInvolvedVehicle(
                    authorization = prefs.getToken(), request.toJson()
                )

                if (response.isSuccessful) {
                    response.body()?.let { data ->
                        emit(Resource.Success(data))
                    } ?: emit(Resource.Failure(ErrorDetail.UnknownError))
                } else {
                    val error: ErrorDetail =
                        errorDetail(response.code(), errorBody = response.errorBody())
                    emit(Resource.Failure(error))
                }
            } catch (e: Exception) {
                Timber.e(e.message ?: e.toString())

                emit(Resource.Failure(ErrorDetail.ExceptionError(e.message)))
            }
        }
            .map { resource ->
                when (resource) {
                    is Resource.Success -> Resource.Success(resource.data.result)
                    is Resource.Failure -> resource
                    is Resource.Loading -> resource
                }
            }


    /**
     * Unlike the other calls, the remote response is emitted as is, without mapping.
     */
    fun getMapCarAccidentDetail(request: MtcMapCarAccidentDetailRemote.Request): Flow<Resource<MtcMapCarAccidentDetailRemote.Response>> =
        flow {
            emit(Resource.Loading)

            try {
                val response = mapService.listMapAccidentDetails(request = request.toJson())

                if (response.isSuccessful) {
                    response.body()?.let { data ->
                        emit(Resource.Success(data))
                    } ?: emit(Resource.Failure(ErrorDetail.UnknownError))
                } else {
                    val error: ErrorDetail =
                        errorDetail(response.code(), errorBody = response.errorBody())
                    emit(Resource.Failure(error))
                }
            } catch (e: Exception) {
                Timber.e(e.message ?: e.toString())

                emit(Resource.Failure(ErrorDetail.ExceptionError(e.message)))
            }

        }
}
