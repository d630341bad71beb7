/*
 * Maps a user-detail exchange: Request is turned into JSON to send a user id, and the Gson-parsed
 * Response, whose fields may all be null, is flattened by toDataModel into an MtcUser.
 */
package com.zalteto.srat.data.remote.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import app.mtc.driver.MtcUser

class MtcUserDetailRemote {
    data class Request(
        @SerializedName("id_usuario") val userId: Int
    ) {
        /**
         * Gson writes the annotated key, so userId 7 yields {"id_usuario":7}.
         */
        fun toJson(): String = Gson().toJson(this)
    }

    data class Response(
        @SerializedName("id_usuario") val userId: Int?,
        @SerializedName("nombre") val name: String?,
        @SerializedName("apellido_paterno") val lastName1: String?,
        @SerializedName("apellido_materno") val lastName2: String?,
        @SerializedName("foto") val photo: String?,
        @SerializedName("comisaria") val policeStation: String?,
        @SerializedName("upiat") val upiat: String?,
        @SerializedName("perfil") val profile: String?,
        @SerializedName("telefono") val phones: List<Phone>?,
    ) {
        data class Phone(
            @SerializedName("numero_telefono") val phoneNumber: String,
        )

        /**
         * Nulls become empty strings, so a null id gives "" and 42 gives "42"; only the first
         * phone is kept, and a null or empty phone list gives "".
         */
        fun toDataModel(): MtcUser {
            // The photo arrives as a data URI; keep only the base64 payload
            val photo =
                (this.photo ?: "").removePrefix("data:image/jpg;base64,")
            return MtcUser(
                userId = "${userId ?: ""}",
                name = name ?: "",
                lastName = lastName1 ?: "",
                lastName2 = lastName2 ?: "",
                policeStation = policeStation ?: "",
                profile = profile ?: "",
                photo = photo,
                cellphone = phones?.firstOrNull()?.phoneNumber ?: "",
                upiat = upiat ?: ""
            )
        }
    }
}
