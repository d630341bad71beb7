/*
 * Retrofit sign-in call that posts grant_type, userName and password as form-encoded fields to
 * Token and returns the raw Response.
 */
package app.remote.api

import com.zalteto.srat.data.remote.model.MtcSignInRemote
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthApi {
    @FormUrlEncoded
    @POST("Token")
    suspend fun signIn(
        @Field("grant_type") grantType: String,
        @Field("userName") userName: String,
        @Field("password") password: String
    ): Response<MtcSignInRemote.Response>
}
