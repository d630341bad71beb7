/*
 * Retrofit endpoint that uploads one file as a multipart POST, with an Authorization header and an
 * intFile query value.
 */
package app.remote.api

import com.zalteto.srat.data.remote.model.MtcFileRemote
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface AccidentFileApi {
    @Multipart
    @POST("subirSeguimientoAccidente")
    suspend fun uploadAccidentFollowUp(
        @Header("Authorization") authorization: String,
        @Query("intFile") intFile: Int,
        @Part file: MultipartBody.Part
    ): Response<MtcFileRemote.Response>
}
