/*
 * Authorized GET for the main accident list, with the caller's ipInput string URL-encoded into the
 * query.
 */
package app.remote.api

import com.zalteto.srat.data.remote.model.MtcCarAccidentRemote
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface CarAccidentApi {
    @GET("listarPrincipalMovil")
    suspend fun listMainCarAccidents(
        @Header("Authorization") authorization: String,
        @Query("ipInput") ipInput: String
    ): Response<MtcCarAccidentRemote.Response>
}
