/*
 * Fetches user detail with an Authorization header; the email argument is sent as the ipInput
 * query parameter.
 */
package app.remote.api

import com.zalteto.srat.data.remote.model.MtcUserDetailRemote
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface UserDetailApi {
    @GET("detalleUsuario")
    suspend fun getUserDetail(
        @Header("Authorization") authorization: String,
        @Query("ipInput") email: String
    ): Response<MtcUserDetailRemote.Response>
}
