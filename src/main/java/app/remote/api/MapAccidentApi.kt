/*
 * Two GET calls for map accident data, one for details and one for the list. Each takes only an
 * ipInput query and sends no Authorization header.
 */
package app.remote.api

import com.zalteto.srat.data.remote.model.MtcMapCarAccidentDetailRemote
import com.zalteto.srat.data.remote.model.MtcMapCarAccidentRemote
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface MapAccidentApi {
    @GET("listarAccidenteMapaInformacion")
    suspend fun listMapAccidentDetails(
        @Query("ipInput") ipInput: String
    ): Response<MtcMapCarAccidentDetailRemote.Response>

    @GET("listarAccidenteMapaMovil")
    suspend fun listMapAccidents(
        @Query("ipInput") ipInput: String
    ): Response<MtcMapCarAccidentRemote.Response>
}
