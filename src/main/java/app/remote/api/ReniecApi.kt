/*
 * Authorized GET that looks up a record by passing the given strDni string as a query parameter.
 */
package app.remote.api

import com.zalteto.srat.data.remote.model.MtcReniecRemote
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface ReniecApi {
    @GET("ConsultarInformacionReniec")
    suspend fun lookupReniec(
        @Header("Authorization") authorization: String,
        @Query("strDni") strDni: String
    ): Response<MtcReniecRemote.Response>
}
