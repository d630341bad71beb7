/*
 * Retrofit interface for inserting, modifying and listing accident records and related data: road
 * situation, involved vehicles, drivers, passengers or pedestrians, and places by coordinates.
 * Every method takes an Authorization header and a single ipInput string, so the whole payload is
 * whatever the caller serialized into that string. Reads use GET with ipInput in the URL query.
 * Inserts and modifications use form-encoded POST with ipInput as the only field. Each call
 * returns Retrofit's Response, so HTTP error codes arrive as a value the caller must check rather
 * than as an exception.
 */
package app.remote.api

import com.zalteto.srat.data.remote.model.MtcDriverRemote
import com.zalteto.srat.data.remote.model.MtcInsertAccidentRemote
import com.zalteto.srat.data.remote.model.MtcInsertDriverRemote
import com.zalteto.srat.data.remote.model.MtcInsertInvolvedVehicleRemote
import com.zalteto.srat.data.remote.model.MtcInsertPassengerPedestrianRemote
import com.zalteto.srat.data.remote.model.MtcInsertRoadSituationRemote
import com.zalteto.srat.data.remote.model.MtcInvolvedVehicleRemote
import com.zalteto.srat.data.remote.model.MtcModifyAccidentRemote
import com.zalteto.srat.data.remote.model.MtcModifyDriverRemote
import com.zalteto.srat.data.remote.model.MtcModifyInvolvedVehicleRemote
import com.zalteto.srat.data.remote.model.MtcModifyPassengerPedestrianRemote
import com.zalteto.srat.data.remote.model.MtcModifyRoadSituationRemote
import com.zalteto.srat.data.remote.model.MtcPassengerPedestrianRemote
import com.zalteto.srat.data.remote.model.MtcPlaceByLatLngRemote
import com.zalteto.srat.data.remote.model.MtcRoadSituationRemote
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface MtcApi {
    /**
     * A GET, so ipInput is percent-encoded into the URL rather than sent in a request body.
     */
    @GET("obtenerSituacionVia")
    suspend fun getRoadSituation(
        @Header("Authorization") authorization: String,
        @Query("ipInput") ipInput: String
    ): Response<MtcRoadSituationRemote.Response>

    /**
     * Form-encoded POST: Retrofit sends ipInput as an encoded body field, not in the URL.
     */
    @FormUrlEncoded
    @POST("modificarAccidenteTransito")
    suspend fun modifyAccident(
        @Header("Authorization") authorization: String,
        @Field("ipInput") ipInput: String
    ): Response<MtcModifyAccidentRemote.Response>

    @FormUrlEncoded
    @POST("modificarSituacionVia")
    suspend fun modifyRoadSituation(
        @Header("Authorization") authorization: String,
        @Field("ipInput") ipInput: String
    ): Response<MtcModifyRoadSituationRemote.Response>

    /**
     * Vehicles, drivers and passengers each have separate insert, list and modify calls; this
     * interface links them only through what the caller puts in each ipInput.
     */
    @FormUrlEncoded
    @POST("insertarVehiculoInvolucrado")
    suspend fun insertInvolvedVehicle(
        @Header("Authorization") authorization: String,
        @Field("ipInput") ipInput: String
    ): Response<MtcInsertInvolvedVehicleRemote.Response>

    @GET("listarVehiculoInvolucrado")
    suspend fun listInvolvedVehicles(
        @Header("Authorization") authorization: String,
        @Query("ipInput") ipInput: String
    ): Response<MtcInvolvedVehicleRemote.Response>

    @GET("listarConductorVehiculo")
    suspend fun listDrivers(
        @Header("Authorization") authorization: String,
        @Query("ipInput") ipInput: String
    ): Response<MtcDriverRemote.Response>

    @FormUrlEncoded
    @POST("modificarVehiculoInvolucrado")
    suspend fun modifyInvolvedVehicle(
        @Header("Authorization") authorization: String,
        @Field("ipInput") ipInput: String
    ): Response<MtcModifyInvolvedVehicleRemote.Response>

    /**
     * The body is parsed as a list of place entries rather than one wrapper object, so callers
     * iterate it and must handle an empty list.
     */
    @GET("obtenerUbigeoXPuntos")
    suspend fun listPlacesByLatLng(
        @Header("Authorization") authorization: String,
        @Query("ipInput") ipInput: String
    ): Response<List<MtcPlaceByLatLngRemote.Response>>

    @FormUrlEncoded
    @POST("insertarConductorVehiculo")
    suspend fun insertDriver(
        @Header("Authorization") authorization: String,
        @Field("ipInput") ipInput: String
    ): Response<MtcInsertDriverRemote.Response>

    /**
     * Inserting the accident is a separate request from inserting its road situation, vehicles or
     * people; none of these calls is ordered or combined here.
     */
    @FormUrlEncoded
    @POST("insertarAccidenteTransito")
    suspend fun insertAccident(
        @Header("Authorization") authorization: String,
        @Field("ipInput") ipInput: String
    ): Response<MtcInsertAccidentRemote.Response>

    @FormUrlEncoded
    @POST("insertarPasajeroPeaton")
    suspend fun insertPassengerPedestrian(
        @Header("Authorization") authorization: String,
        @Field("ipInput") ipInput: String
    ): Response<MtcInsertPassengerPedestrianRemote.Response>

    /**
     * Lists passengers and pedestrians with GET, mirroring the insert and modify posts above and
     * below.
     */
    @GET("listarPasajeroPeaton")
    suspend fun listPassengerPedestrians(
        @Header("Authorization") authorization: String,
        @Query("ipInput") ipInput: String
    ): Response<MtcPassengerPedestrianRemote.Response>

    @FormUrlEncoded
    @POST("modificarPasajeroPeaton")
    suspend fun modifyPassengerPedestrian(
        @Header("Authorization") authorization: String,
        @Field("ipInput") ipInput: String
    ): Response<MtcModifyPassengerPedestrianRemote.Response>

    @FormUrlEncoded
    @POST("insertarSituacionVia")
    suspend fun insertRoadSituation(
        @Header("Authorization") authorization: String,
        @Field("ipInput") ipInput: String
    ): Response<MtcInsertRoadSituationRemote.Response>

    /**
     * Same shape as every other write here: one header and one form field, with the result left as
     * a raw Response.
     */
    @FormUrlEncoded
    @POST("modificarConductorVehiculo")
    suspend fun modifyDriver(
        @Header("Authorization") authorization: String,
        @Field("ipInput") ipInput: String
    ): Response<MtcModifyDriverRemote.Response>
}
