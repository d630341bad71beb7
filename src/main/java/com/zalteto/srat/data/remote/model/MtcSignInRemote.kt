/*
 * Carries sign-in credentials and the token reply, which is narrowed to an MtcUser. Request holds
 * the grant type, username and password, and Response maps the server's keys through
 * @SerializedName. The token, expiry, email and second surname stay on Response, because
 * toDataModel passes none of them on.
 */
package com.zalteto.srat.data.remote.model

import app.mtc.driver.MtcUser
import com.google.gson.annotations.SerializedName

class MtcSignInRemote {
    data class Request(
        val grantType: String,
        val username: String,
        val password: String
    )

    /**
     * Every field is nullable, so a missing expires_in stays null rather than 0, and the
     * ".expires" key must match exactly, including its leading dot.
     */
    data class Response(
        @SerializedName("nombre")
        val name: String?,
        @SerializedName("apellido_paterno")
        val lastName1: String?,
        @SerializedName("apellido_materno")
        val lastName2: String?,
        @SerializedName("id_usuario")
        val userId: String?,
        @SerializedName("usuario")
        val user: String?,
        @SerializedName("correo")
        val email: String?,
        @SerializedName("perfil")
        val profile: String?,
        @SerializedName("access_token")
        val accessToken: String?,
        @SerializedName("token_type")
        val tokenType: String?,
        @SerializedName("expires_in")
        val expiresIn: Int?,
        @SerializedName(".expires")
        val expires: String?
    ) {
        /**
         * Null fields map to empty strings.
         */
        fun toDataModel(): MtcUser {
            // lastName2, policeStation and the last three parameters keep their defaults
            return MtcUser(
                this.userId ?: "",
                this.user ?: "",
                this.name ?: "",
                this.lastName1 ?: "",
                profile = this.profile ?: ""
            )
        }
    }
}
