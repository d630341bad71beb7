package com.zalteto.srat.data.datasource

import com.google.gson.Gson
import app.mtc.driver.MapCarAccidentDetail
import com.zalteto.srat.data.network.api.AccidentService
import com.zalteto.srat.data.remote.model.BaseErrorResponse
import com.zalteto.srat.data.remote.model.MtcMapCarAccidentDetailRemote
import com.zalteto.srat.data.remote.model.MtcModifyPassengerPedestrianRemote
import com.zalteto.srat.data.remote.model.MtcPassengerPedestrianRemote
import com.zalteto.srat.domain.wrapper.Resource
import com.zalteto.srat.domain.wrapper.error.ErrorDetail
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * Wraps AccidentService calls as flows of Resource. Every flow emits Loading first and then
 * exactly one Success or Failure.
 */
class RemoteAccidentDataSource @Inject constructor(
    private val accidentService: AccidentService,
    private val prefs: AppPreferences
) {
    /**
     * This is a cold flow, so nothing is sent until it is collected, and each collection repeats
     * the request. The token is read once here, when the flow is built, so a changed token needs a
     * new call.
     */
    fun getMapCarAccidentDetail(): Flow<Resource<MapCarAccidentDetail>> {
        return getMapCarAccidentDetailSafeCall(MtcMapCarAccidentDetailRemote.Request(prefs.getToken())).let {
            MapCarAccidentDetailFlow(it)
        }
    }

    /**
     * Emits Loading, then one Success carrying the response's result code, or one Failure.
     */
    fun updatePassengerPedestrian(request: MtcModifyPassengerPedestrianRemote.Request): Flow<Resource<Int>> {
        return updatePassengerPedestrianSafeCall(request).let {
            MapModifyPassengerPedestrianFlow(it)
        }
    }

    /**
     * The request's token is taken now, while the header token is read again on each collection.
     */
    fun getPassengersPedestrians(): Flow<Resource<MtcPassengerPedestrianRemote.Response>> {
        return getPassengersPedestriansSafeCall(MtcPassengerPedestrianRemote.Request(token = prefs.getToken()))
    }

    private fun getMapCarAccidentDetailSafeCall(
        request: MtcMapCarAccidentDetailRemote.Request
    ): Flow<Resource<MtcMapCarAccidentDetailRemote.Response>> = flow {
        // Loading always comes before the network call, so collectors can show progress while it
        // runs.
        emit(Resource.Loading)
        try {
            val response = accidentService.getAllMapCarAccidentsDetail(request.token)
            if (response.isSuccessful) {
                // A successful status with no body, such as 204, becomes UnknownError rather than
                // Success.
                response.body()?.let {
                    emit(Resource.Success(it))
                } ?: emit(Resource.Failure(ErrorDetail.UnknownError))
            } else {
                val failure = when (response.code()) {
                    400 -> {
                        // The error body is a one-shot stream, so it is read only once. JSON that
                        // Gson cannot parse throws and lands in the catch below as ExceptionError.
                        // An empty or missing body gives the fallback message.
                        val error = response.errorBody()?.string()?.let {
                            Gson().fromJson(it, BaseErrorResponse::class.java)
                        }
                        Resource.Failure(
                            ErrorDetail.ServerError(
                                error?.description
                                    ?: "error couldn't be mapped"
                            )
                        )
                    }

                    // 401 is kept apart from other failures so callers can react to a rejected
                    // token.
                    401 -> {
                        Resource.Failure(ErrorDetail.UnauthorizedError)
                    }

                    else -> {
                        Resource.Failure(ErrorDetail.UnknownError)
                    }
                }
                emit(failure)
            }
        } catch (exception: Exception) {
            // Network and parsing exceptions end the flow with ExceptionError instead of
            // propagating. The message may be null.
            Timber.a(exception.message ?: exception.toString())
            emit(
                Resource.Failure(
                    ErrorDetail.ExceptionError(
                        exception.message
                    )
                )
            )
        }
    }

    private fun updatePassengerPedestrianSafeCall(
        request: MtcModifyPassengerPedestrianRemote.Request
    ): Flow<Resource<MtcModifyPassengerPedestrianRemote.Response>> = flow {
        emit(Resource.Loading)
        try {
            // The token is read at collection time, so collecting again picks up a refreshed
            // token.
            val response =
                accidentService.modifyPassengerPedestrian(prefs.getToken(), request.toJson())
            if (response.isSuccessful) {
                response.body()?.let {
                    emit(Resource.Success(it))
                } ?: emit(Resource.Failure(ErrorDetail.UnknownError))
            } else {
                val failure = when (response.code()) {
                    400 -> {
                        val error = response.errorBody()?.string()?.let {
                            Gson().fromJson(it, BaseErrorResponse::class.java)
                        }
                        Resource.Failure(
                            ErrorDetail.ServerError(
                                error?.description
                                    ?: "error couldn't be mapped"
                            )
                        )
                    }

                    401 -> {
                        Resource.Failure(ErrorDetail.UnauthorizedError)
                    }

                    else -> {
                        Resource.Failure(ErrorDetail.UnknownError)
                    }
                }
                emit(failure)
            }
        } catch (exception: Exception) {
            Timber.a(exception.message ?: exception.toString())
            emit(Resource.Failure(ErrorDetail.ExceptionError(exception.message)))
        }
    }

    private fun getPassengersPedestriansSafeCall(
        request: MtcPassengerPedestrianRemote.Request
    ): Flow<Resource<MtcPassengerPedestrianRemote.Response>> = flow {
        emit(Resource.Loading)
        try {
            val response = accidentService.listPassengerPedestrians(prefs.getToken(), request.toJson())
            if (response.isSuccessful) {
                response.body()?.let {
                    emit(Resource.Success(it))
                } ?: emit(Resource.Failure(ErrorDetail.UnknownError))
            } else {
                val failure = when (response.code()) {
                    400 -> {
                        val error = response.errorBody()?.string()?.let {
                            Gson().fromJson(it, BaseErrorResponse::class.java)
                        }
                        Resource.Failure(
                            ErrorDetail.ServerError(
                                error?.description
                                    ?: "error couldn't be mapped"
                            )
                        )
                    }

                    401 -> {
                        Resource.Failure(ErrorDetail.UnauthorizedError)
                    }

                    else -> {
                        Resource.Failure(ErrorDetail.UnknownError)
                    }
                }
                emit(failure)
            }
        } catch (exception: Exception) {
            Timber.a(exception.message ?: exception.toString())
            emit(Resource.Failure(ErrorDetail.ExceptionError(exception.message)))
        }
    }

    // Maps a successful response to the data model; loading and failure pass through.
    private class MapCarAccidentDetailFlow(private val source: Flow<Resource<MtcMapCarAccidentDetailRemote.Response>>) :
        Flow<Resource<MapCarAccidentDetail>> {
        /**
         * Each upstream item maps to exactly one downstream item in the same order. Only Success
         * data is converted.
         */
        override suspend fun collect(collector: FlowCollector<Resource<MapCarAccidentDetail>>) {
            source.collect { resource ->
                when (resource) {
                    is Resource.Failure -> {
                        collector.emit(Resource.Failure(resource.error))
                    }

                    Resource.Loading -> {
                        collector.emit(Resource.Loading)
                    }

                    is Resource.Success -> {
                        val data = resource.data
                        collector.emit(Resource.Success(data.toDataModel()))
                    }
                }
            }
        }
    }

    // Maps a successful response to its result code; loading and failure pass through.
    private class MapModifyPassengerPedestrianFlow(private val source: Flow<Resource<MtcModifyPassengerPedestrianRemote.Response>>) :
        Flow<Resource<Int>> {
        override suspend fun collect(collector: FlowCollector<Resource<Int>>) {
            source.collect { resource ->
                when (resource) {
                    is Resource.Failure -> {
                        collector.emit(Resource.Failure(resource.error))
                    }

                    Resource.Loading -> { collector.emit(Resource.Loading) }

                    is Resource.Success -> {
                        val data = resource.data
                        // Only the result field is passed on, and the rest of the response is
                        // dropped.
                        collector.emit(Resource.Success(data.result))
                    }
                }
            }
        }
    }
}
