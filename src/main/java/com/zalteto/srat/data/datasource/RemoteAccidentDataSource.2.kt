package com.zalteto.srat.data.datasource

import com.google.gson.Gson
import com.zalteto.srat.core.network.Resource
import com.zalteto.srat.core.network.error.type.ExceptionError
import com.zalteto.srat.core.network.error.type.ServerError
import com.zalteto.srat.core.network.error.type.UnauthorizedError
import com.zalteto.srat.core.network.error.type.UnknownError
import app.mtc.driver.MtcFile
import app.mtc.driver.PlaceByLatLng
import app.mtc.driver.ReniecCitizen
import app.remote.api.AccidentFileApi
import com.zalteto.srat.data.remote.api.ExternalDataService
import com.zalteto.srat.data.remote.model.BaseErrorResponse
import com.zalteto.srat.data.remote.model.MtcFileRemote
import com.zalteto.srat.data.remote.model.MtcPlaceByLatLngRemote
import com.zalteto.srat.data.remote.model.MtcReniecRemote
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class RemoteAccidentDataSource(
    private val fileService: AccidentFileApi,
    private val externalDataService: ExternalDataService,
    private val localSessionDataSource: LocalSessionDataSource
) {

    /**
     * The flow is cold: every collect sends a new upload request.
     */
    fun uploadFile(fileId: Int, request: MtcFileRemote.Request): Flow<Resource<MtcFile>> =
        UploadFileFlow(
            flow { uploadFileSafeCall(fileId, request) }
        )

    private suspend fun FlowCollector<Resource<MtcFileRemote.Response>>.uploadFileSafeCall(
        fileId: Int,
        request: MtcFileRemote.Request
    ) {
        try {
            // Each collection emits Loading first, then exactly one Success or Failure, because
            // every branch below ends in a single emit.
            emit(Resource.Loading)

            // The first argument is the session token of the signed-in user
            val response = fileService.uploadFile(localSessionDataSource.getToken(), fileId, request.filePart)
            if (response.isSuccessful) {
                // A 2xx reply with no body becomes Failure(UnknownError), so Success never carries
                // a null response.
                val responseDataModel = response.body()?.let { Resource.Success(it) } ?: Resource.Failure(UnknownError)
                emit(responseDataModel)
            } else {
                emit(
                    when (response.code()) {
                        BAD_REQUEST -> {
                            // The error body is read once here. A null or empty body gives a null
                            // error and the fallback text; malformed JSON throws and ends up in
                            // the catch below as ExceptionError.
                            val error = Gson().fromJson(response.errorBody()?.string(), BaseErrorResponse::class.java)
                            Resource.Failure(ServerError(error?.description ?: "error couldn't be mapped"))
                        }
                        // Only 400 and 401 get their own errors; any other status, such as 403 or
                        // 500, is reported as UnknownError.
                        UNAUTHORIZED -> Resource.Failure(UnauthorizedError)
                        else -> Resource.Failure(UnknownError)
                    }
                )
            }
        } catch (e: Exception) {
            z0.a.a.a(e.message ?: e.toString())
            // e.message may be null, so ExceptionError can carry no text even though something is
            // logged above.
            emit(Resource.Failure(ExceptionError(e.message)))
        }
    }

    fun getReniecCitizen(dni: String): Flow<Resource<ReniecCitizen>> =
        ReniecCitizenFlow(
            flow { reniecCitizenSafeCall(dni) }
        )

    private suspend fun FlowCollector<Resource<MtcReniecRemote.Response>>.reniecCitizenSafeCall(dni: String) {
        try {
            emit(Resource.Loading)

            // The request uses the same session token as the upload, and the dni is sent
            // unchanged.
            val response = externalDataService.reniecCitizen(localSessionDataSource.getToken(), dni)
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
        } catch (e: Exception) {
            z0.a.a.a(e.message ?: e.toString())
            emit(Resource.Failure(ExceptionError(e.message)))
        }
    }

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
        try {
            emit(Resource.Loading)

            // The coordinates are sent as one "latitude,longitude" string, so "-12.05" and
            // "-77.04" become "-12.05,-77.04". Unlike the other two calls, no session token is
            // sent.
            val response = externalDataService.placesByLatLng("$latitude,$longitude")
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
        } catch (e: Exception) {
            z0.a.a.a(e.message ?: e.toString())
            emit(Resource.Failure(ExceptionError(e.message)))
        }
    }

    // Maps successful remote responses to data models; loading and failure pass through unchanged
    private class UploadFileFlow(
        private val upstream: Flow<Resource<MtcFileRemote.Response>>
    ) : Flow<Resource<MtcFile>> {
        override suspend fun collect(collector: FlowCollector<Resource<MtcFile>>) {
            // The upstream request runs only when this flow is collected, and each value is
            // converted as it arrives.
            upstream.collect(UploadFileCollector(collector))
        }

        private class UploadFileCollector(
            private val collector: FlowCollector<Resource<MtcFile>>
        ) : FlowCollector<Resource<MtcFileRemote.Response>> {

            override suspend fun emit(value: Resource<MtcFileRemote.Response>) {
                when (value) {
                    is Resource.Loading -> collector.emit(value)
                    is Resource.Success -> collector.emit(Resource.Success(value.data.toDataModel()))
                    is Resource.Failure -> collector.emit(value)
                }
            }
        }
    }

    /**
     * Same mapping as UploadFileFlow, applied to the citizen lookup.
     */
    private class ReniecCitizenFlow(
        private val upstream: Flow<Resource<MtcReniecRemote.Response>>
    ) : Flow<Resource<ReniecCitizen>> {
        override suspend fun collect(collector: FlowCollector<Resource<ReniecCitizen>>) {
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
     * Same mapping as UploadFileFlow, except each entry of the list is converted.
     */
    private class PlacesByLatLngFlow(
        private val upstream: Flow<Resource<List<MtcPlaceByLatLngRemote.Response>>>
    ) : Flow<Resource<List<PlaceByLatLng>>> {
        override suspend fun collect(collector: FlowCollector<Resource<List<PlaceByLatLng>>>) {
            upstream.collect(PlacesByLatLngCollector(collector))
        }

        private class PlacesByLatLngCollector(
            private val collector: FlowCollector<Resource<List<PlaceByLatLng>>>
        ) : FlowCollector<Resource<List<MtcPlaceByLatLngRemote.Response>>> {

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
     * HTTP status codes that get their own error mapping.
     */
    private companion object {
        const val BAD_REQUEST = 400
        const val UNAUTHORIZED = 401
    }
}
