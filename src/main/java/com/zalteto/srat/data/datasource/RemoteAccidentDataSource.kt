/*
 * Wraps calls to the map, accident, file and citizen lookup services as cold flows of Resource,
 * which are later converted into data models. Each public method builds a pipeline. The pipeline
 * emits Loading, makes one HTTP call and sorts the response by status code. A catch step then
 * turns exceptions from that block into ExceptionError, and a final step converts a Success
 * payload. That final step is a private Flow class, a wrapping FlowCollector or the map operator.
 * All calls except the map service calls send the token cached in PreferenceStore. That token is
 * read when a flow is collected, not when the method is called.
 */
package com.zalteto.srat.data.datasource

import com.google.gson.Gson
import app.core.result.ErrorDetail
import app.core.result.ErrorDetail.ExceptionError
import app.core.result.ErrorDetail.ServerError
import app.core.result.ErrorDetail.UnauthorizedError
import app.core.result.ErrorDetail.UnknownError
import app.core.result.Resource
import app.mtc.driver.MapCarAccident
import app.mtc.driver.MapCarAccidentDetail
import app.mtc.driver.MtcFile
import app.mtc.driver.PlaceByLatLng
import app.mtc.driver.ReniecCitizen
import app.prefs.PreferenceStore
import app.remote.api.AccidentFileApi
import app.remote.api.CarAccidentApi
import app.remote.api.MapAccidentApi
import app.remote.api.MtcApi
import app.remote.api.ReniecApi
import com.zalteto.srat.data.remote.model.BaseErrorResponse
import com.zalteto.srat.data.remote.model.MtcFileRemote
import com.zalteto.srat.data.remote.model.MtcMapCarAccidentDetailRemote
import com.zalteto.srat.data.remote.model.MtcMapCarAccidentRemote
import com.zalteto.srat.data.remote.model.MtcModifyInvolvedVehicleRemote
import com.zalteto.srat.data.remote.model.MtcModifyPassengerPedestrianRemote
import com.zalteto.srat.data.remote.model.MtcPassengerPedestrianRemote
import com.zalteto.srat.data.remote.model.MtcPlaceByLatLngRemote
import com.zalteto.srat.data.remote.model.MtcReniecRemote
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import okhttp3.ResponseBody
import timber.log.Timber

/**
 * Wraps the accident services' calls as flows of Resource. Every flow emits Loading first and then
 * exactly one Success or Failure.
 */
class RemoteAccidentDataSource @Inject constructor(
    val mapService: MapAccidentApi,
    val mainService: CarAccidentApi,
    val accidentService: MtcApi,
    private val fileService: AccidentFileApi,
    val externalDataService: ReniecApi,
    val prefs: PreferenceStore
) {
    /**
     * This is a cold flow, so nothing is sent until it is collected, and each collection repeats
     * the request. The map detail is public, so no token is sent.
     */
    fun getMapCarAccidentDetail(carAccidentId: Int): Flow<Resource<MapCarAccidentDetail>> {
        // Builds the request model from the id and passes the raw flow to
        // MapCarAccidentDetailFlow. That class converts only the Success payload into a
        // MapCarAccidentDetail.
        return getMapCarAccidentDetailSafeCall(MtcMapCarAccidentDetailRemote.Request(carAccidentId)).let {
            MapCarAccidentDetailFlow(it)
        }
    }

    /**
     * Reduces the modify response to its result field, so the caller gets only the server's Int
     * result code. The cached token is read when the flow is collected.
     */
    fun updatePassengerPedestrian(request: MtcModifyPassengerPedestrianRemote.Request): Flow<Resource<Int>> {
        return updatePassengerPedestrianSafeCall(request).let {
            MapModifyPassengerPedestrianFlow(it)
        }
    }

    /**
     * The header token is read again on each collection.
     */
    fun getPassengersPedestrians(request: MtcPassengerPedestrianRemote.Request): Flow<Resource<MtcPassengerPedestrianRemote.Response>> {
        // There is no mapping step here, so the caller receives the remote response model itself
        // inside the Resource.
        return getPassengersPedestriansSafeCall(request)
    }

    /**
     * Status handling shared by the three safe calls below. A 2xx with a body becomes Success, and
     * a 2xx with no body becomes UnknownError. A 400 becomes ServerError and a 401 becomes
     * UnauthorizedError. Any other code, such as 500, becomes UnknownError.
     */
    private fun getMapCarAccidentDetailSafeCall(
        request: MtcMapCarAccidentDetailRemote.Request
    ): Flow<Resource<MtcMapCarAccidentDetailRemote.Response>> = flow {
        emit(Resource.Loading)
        // The request is sent as the JSON form of the request model. If this call throws, for
        // example on a network failure, the status handling is skipped. The catch below then emits
        // ExceptionError after Loading has already gone out.
        val response = mapService.listMapAccidentDetails(request.toJson())
        if (response.isSuccessful) {
            response.body()?.let {
                emit(Resource.Success(it))
            } ?: emit(Resource.Failure(ErrorDetail.UnknownError))
        } else {
            val failure = when (response.code()) {
                400 -> {
                    // A missing error body skips parsing and leads to the fallback message. A body
                    // that is not valid JSON makes Gson throw, so the catch reports ExceptionError
                    // instead of ServerError. An OkHttp ResponseBody can be read only once, so the
                    // string is taken a single time here.
                    val error = response.errorBody()?.string()?.let {
                        Gson().fromJson(it, BaseErrorResponse::class.java)
                    }
                    // The fixed fallback text is used when there was no body, or when the parsed
                    // body has no description.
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
    }.catch { exception ->
        Timber.d(exception.message ?: exception.toString())
        // The catch only sees exceptions thrown by the flow above it. It emits this failure in
        // place of whatever the block would have emitted next, so the collector still gets one
        // final result.
        emit(
            Resource.Failure(
                ErrorDetail.ExceptionError(
                    exception.message
                )
            )
        )
    }

    private fun updatePassengerPedestrianSafeCall(
        request: MtcModifyPassengerPedestrianRemote.Request
    ): Flow<Resource<MtcModifyPassengerPedestrianRemote.Response>> = flow {
        emit(Resource.Loading)
        // Unlike the map detail call, this sends the cached token as the first argument and the
        // JSON request as the second.
        val response =
            accidentService.modifyPassengerPedestrian(prefs.cachedMtcToken, request.toJson())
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
    }.catch { exception ->
        Timber.d(exception.message ?: exception.toString())
        emit(Resource.Failure(ErrorDetail.ExceptionError(exception.message)))
    }

    /**
     * Uses the same pipeline and status handling as the detail call, but sends the cached token.
     */
    private fun getPassengersPedestriansSafeCall(
        request: MtcPassengerPedestrianRemote.Request
    ): Flow<Resource<MtcPassengerPedestrianRemote.Response>> = flow {
        emit(Resource.Loading)
        val response = accidentService.listPassengerPedestrians(prefs.cachedMtcToken, request.toJson())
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
    }.catch { exception ->
        Timber.d(exception.message ?: exception.toString())
        emit(Resource.Failure(ErrorDetail.ExceptionError(exception.message)))
    }

    // Maps a successful response to the data model; loading and failure pass through.
    private class MapCarAccidentDetailFlow(private val source: Flow<Resource<MtcMapCarAccidentDetailRemote.Response>>) :
        Flow<Resource<MapCarAccidentDetail>> {
        /**
         * Each upstream item is converted and emitted before the next is collected, so Loading
         * still arrives before the result. An exception thrown by toDataModel here is not covered
         * by the upstream catch and reaches the collector.
         */
        override suspend fun collect(collector: FlowCollector<Resource<MapCarAccidentDetail>>) {
            source.collect { resource ->
                when (resource) {
                    is Resource.Failure -> {
                        // The error is rewrapped in a new Failure so it fits the converted flow's
                        // type, keeping the same ErrorDetail.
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
                        // Only the result field of the modify response is kept, so any other
                        // content of the body is dropped.
                        collector.emit(Resource.Success(data.result))
                    }
                }
            }
        }
    }

    /**
     * The outer flow builder runs the extension below with its own collector as receiver.
     * UploadFileFlow then converts each Success into an MtcFile.
     */
    fun uploadFile(fileId: Int, request: MtcFileRemote.Request): Flow<Resource<MtcFile>> =
        UploadFileFlow(
            flow { uploadFileSafeCall(fileId, request) }
        )

    private suspend fun FlowCollector<Resource<MtcFileRemote.Response>>.uploadFileSafeCall(
        fileId: Int,
        request: MtcFileRemote.Request
    ) {
        // emitAll forwards every item of the inner flow to the outer collector. The catch is
        // attached to the inner flow, so an exception from the upload becomes an ExceptionError
        // item rather than reaching the outer flow.
        emitAll(flow {
            emit(Resource.Loading)

            // The first argument is the session token of the signed-in user
            val response = fileService.uploadAccidentFollowUp(prefs.cachedMtcToken, fileId, request.filePart)
            if (response.isSuccessful) {
                // A successful status with a null body is still reported as UnknownError, the same
                // as in the calls above.
                val responseDataModel = response.body()?.let { Resource.Success(it) } ?: Resource.Failure(UnknownError)
                emit(responseDataModel)
            } else {
                emit(
                    when (response.code()) {
                        BAD_REQUEST -> {
                            // Unlike the first three calls, the possibly null body string goes
                            // straight to Gson. Gson's fromJson returns null for null input, so a
                            // missing body still ends in the fallback message.
                            val error = Gson().fromJson(response.errorBody()?.string(), BaseErrorResponse::class.java)
                            Resource.Failure(ServerError(error?.description ?: "error couldn't be mapped"))
                        }
                        UNAUTHORIZED -> Resource.Failure(UnauthorizedError)
                        else -> Resource.Failure(UnknownError)
                    }
                )
            }
        }.catch { e ->
            Timber.d(e.message ?: e.toString())
            emit(Resource.Failure(ExceptionError(e.message)))
        })
    }

    /**
     * Same structure as uploadFile. ReniecCitizenFlow converts the looked-up citizen into a
     * ReniecCitizen.
     */
    fun getReniecCitizen(dni: String): Flow<Resource<ReniecCitizen>> =
        ReniecCitizenFlow(
            flow { reniecCitizenSafeCall(dni) }
        )

    private suspend fun FlowCollector<Resource<MtcReniecRemote.Response>>.reniecCitizenSafeCall(dni: String) {
        emitAll(flow {
            emit(Resource.Loading)

            // The dni string is passed as given, together with the cached token.
            val response = externalDataService.lookupReniec(prefs.cachedMtcToken, dni)
            if (response.isSuccessful) {
                val responseDataModel = response.body()?.let { Resource.Success(it) } ?: Resource.Failure(UnknownError)
                emit(responseDataModel)
            } else {
                emit(
                    when (response.code()) {
                        BAD_REQUEST -> {
                            val error = Gson().fromJson(response.errorBody()?.string(), BaseErrorResponse::class.java)
                            Resource.Failure(ServerError(error?.description ?: "error couldn't be mapped"))
                        }
                        UNAUTHORIZED -> Resource.Failure(UnauthorizedError)
                        else -> Resource.Failure(UnknownError)
                    }
                )
            }
        }.catch { e ->
            Timber.d(e.message ?: e.toString())
            emit(Resource.Failure(ExceptionError(e.message)))
        })
    }

    /**
     * The coordinates arrive as strings and are parsed only when the flow is collected, inside the
     * caught block.
     */
    fun getPlacesByLatLng(
        latitude: String,
        longitude: String
    ): Flow<Resource<List<PlaceByLatLng>>> =
        PlacesByLatLngFlow(
            flow { placesByLatLngSafeCall(latitude, longitude) }
        )

    private suspend fun FlowCollector<Resource<List<MtcPlaceByLatLngRemote.Response>>>.placesByLatLngSafeCall(
        latitude: String,
        longitude: String
    ) {
        emitAll(flow {
            emit(Resource.Loading)

            // The coordinates are parsed and sent as the numbers of a place request, with the same
            // session token as the other two calls.
            val response = accidentService.listPlacesByLatLng(
                prefs.cachedMtcToken,
                MtcPlaceByLatLngRemote.Request(latitude.toDouble(), longitude.toDouble()).toJson()
            )
            if (response.isSuccessful) {
                val responseDataModel = response.body()?.let { Resource.Success(it) } ?: Resource.Failure(UnknownError)
                emit(responseDataModel)
            } else {
                emit(
                    when (response.code()) {
                        BAD_REQUEST -> {
                            val error = Gson().fromJson(response.errorBody()?.string(), BaseErrorResponse::class.java)
                            Resource.Failure(ServerError(error?.description ?: "error couldn't be mapped"))
                        }
                        UNAUTHORIZED -> Resource.Failure(UnauthorizedError)
                        else -> Resource.Failure(UnknownError)
                    }
                )
            }
        }.catch { e ->
            Timber.d(e.message ?: e.toString())
            emit(Resource.Failure(ExceptionError(e.message)))
        })
    }

    // Maps successful remote responses to data models; loading and failure pass through unchanged
    private class UploadFileFlow(
        private val upstream: Flow<Resource<MtcFileRemote.Response>>
    ) : Flow<Resource<MtcFile>> {
        /**
         * The downstream collector is wrapped so each item is converted as it passes through,
         * without buffering.
         */
        override suspend fun collect(collector: FlowCollector<Resource<MtcFile>>) {
            upstream.collect(UploadFileCollector(collector))
        }

        private class UploadFileCollector(
            private val collector: FlowCollector<Resource<MtcFile>>
        ) : FlowCollector<Resource<MtcFileRemote.Response>> {

            /**
             * Loading and Failure are forwarded as the same objects. Only Success is rebuilt, with
             * a converted payload.
             */
            override suspend fun emit(value: Resource<MtcFileRemote.Response>) {
                when (value) {
                    is Resource.Loading -> collector.emit(value)
                    is Resource.Success -> collector.emit(Resource.Success(value.data.toDataModel()))
                    is Resource.Failure -> collector.emit(value)
                }
            }
        }
    }

    private class ReniecCitizenFlow(
        private val upstream: Flow<Resource<MtcReniecRemote.Response>>
    ) : Flow<Resource<ReniecCitizen>> {
        override suspend fun collect(collector: FlowCollector<Resource<ReniecCitizen>>) {
            // Uses the same wrapping pattern as UploadFileFlow, converting the citizen response.
            upstream.collect(ReniecCitizenCollector(collector))
        }

        private class ReniecCitizenCollector(
            private val collector: FlowCollector<Resource<ReniecCitizen>>
        ) : FlowCollector<Resource<MtcReniecRemote.Response>> {

            override suspend fun emit(value: Resource<MtcReniecRemote.Response>) {
                when (value) {
                    is Resource.Loading -> collector.emit(value)
                    is Resource.Success -> collector.emit(Resource.Success(value.data.toDataModel()))
                    is Resource.Failure -> collector.emit(value)
                }
            }
        }
    }

    /**
     * Unlike the other adapters this class is public, so it can wrap any flow of place responses.
     */
    class PlacesByLatLngFlow(
        private val upstream: Flow<Resource<List<MtcPlaceByLatLngRemote.Response>>>
    ) : Flow<Resource<List<PlaceByLatLng>>> {
        override suspend fun collect(collector: FlowCollector<Resource<List<PlaceByLatLng>>>) {
            upstream.collect(PlacesByLatLngCollector(collector))
        }

        private class PlacesByLatLngCollector(
            private val collector: FlowCollector<Resource<List<PlaceByLatLng>>>
        ) : FlowCollector<Resource<List<MtcPlaceByLatLngRemote.Response>>> {

            /**
             * Each element of a Success list is converted with toDataModel. A null list becomes an
             * empty list, so a Success always carries a list.
             */
            override suspend fun emit(value: Resource<List<MtcPlaceByLatLngRemote.Response>>) {
                when (value) {
                    is Resource.Loading -> collector.emit(value)
                    is Resource.Success -> collector.emit(Resource.Success(value.data?.map { it.toDataModel() } ?: listOf()))
                    is Resource.Failure -> collector.emit(value)
                }
            }
        }
    }

    /**
     * These constants are used only by the three extension-based calls. The other calls compare
     * against the literals 400 and 401.
     */
    private companion object {
        const val BAD_REQUEST = 400
        const val UNAUTHORIZED = 401
    }

    // Maps an unsuccessful HTTP status code to an ErrorDetail
    private fun errorDetail(code: Int, errorBody: ResponseBody?): ErrorDetail {
        // Used by the last three methods. The return inside the 400 branch leaves the function
        // with the same value the when would yield. An error body that is not valid JSON makes
        // Gson throw here, and the calling flow's catch turns that into ExceptionError.
        return when (code) {
            400 -> {
                val errorResponse: BaseErrorResponse? = Gson().fromJson(
                    errorBody?.string(), BaseErrorResponse::class.java
                )
                return ErrorDetail.ServerError(errorResponse?.description ?: "error couldn't be mapped")
            }
            401 -> ErrorDetail.UnauthorizedError
            else -> ErrorDetail.UnknownError
        }
    }

    /**
     * Built with standard operators instead of a custom Flow class, and it sends no token. The
     * catch comes before map, so an exception thrown by toDataModel inside map is outside the
     * catch.
     */
    fun getMapAccidents(request: MtcMapCarAccidentRemote.Request): Flow<Resource<MapCarAccident>> =
        flow<Resource<MtcMapCarAccidentRemote.Response>> {
            emit(Resource.Loading)

            // Status codes are mapped by errorDetail, reading the error body at most once.
            val response = mapService.listMapAccidents(request.toJson())

            if (response.isSuccessful) {
                response.body()?.let { data ->
                    emit(Resource.Success(data))
                } ?: emit(Resource.Failure(ErrorDetail.UnknownError))
            } else {
                val error: ErrorDetail =
                    errorDetail(response.code(), errorBody = response.errorBody())
                emit(Resource.Failure(error))
            }
        }.catch { e ->
            Timber.e(e.message ?: e.toString())

            emit(Resource.Failure(ErrorDetail.ExceptionError(e.message)))
        }
            .map { resource ->
                when (resource) {
                    is Resource.Success -> Resource.Success(resource.data.toDataModel())

                    is Resource.Failure -> resource
                    is Resource.Loading -> resource
                }
            }

    /**
     * Like updatePassengerPedestrian, this keeps only the result field of the response. It uses
     * the operator style with the errorDetail helper.
     */
    fun updateInvolvedVehicle(request: MtcModifyInvolvedVehicleRemote.Request): Flow<Resource<Int>> =
        flow<Resource<MtcModifyInvolvedVehicleRemote.Response>> {
            emit(Resource.Loading)

            // The token is passed by the parameter name authorization, and the JSON request
            // follows as the second argument.
            val response = accidentService.modifyInvolvedVehicle(
                authorization = prefs.cachedMtcToken, request.toJson()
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
        }.catch { e ->
            Timber.e(e.message ?: e.toString())

            emit(Resource.Failure(ErrorDetail.ExceptionError(e.message)))
        }
            .map { resource ->
                when (resource) {
                    is Resource.Success -> Resource.Success(resource.data.result)
                    is Resource.Failure -> resource
                    is Resource.Loading -> resource
                }
            }


    /**
     * Overload of getMapCarAccidentDetail that takes the request model itself. It returns the raw
     * response without conversion, but uses the same endpoint and no token.
     */
    fun getMapCarAccidentDetail(request: MtcMapCarAccidentDetailRemote.Request): Flow<Resource<MtcMapCarAccidentDetailRemote.Response>> =
        flow {
            emit(Resource.Loading)

            val response = mapService.listMapAccidentDetails(ipInput = request.toJson())

            if (response.isSuccessful) {
                response.body()?.let { data ->
                    emit(Resource.Success(data))
                } ?: emit(Resource.Failure(ErrorDetail.UnknownError))
            } else {
                val error: ErrorDetail =
                    errorDetail(response.code(), errorBody = response.errorBody())
                emit(Resource.Failure(error))
            }
        }.catch { e ->
            Timber.e(e.message ?: e.toString())

            emit(Resource.Failure(ErrorDetail.ExceptionError(e.message)))
        }
}
