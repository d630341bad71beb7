/*
 * Describes the shape of a citizen lookup reply and maps it onto the app's ReniecCitizen. Each
 * @SerializedName key ties a Kotlin property to a field of the parsed reply.
 */
package com.zalteto.srat.data.remote.model

import app.mtc.driver.ReniecCitizen
import com.google.gson.annotations.SerializedName

class MtcReniecRemote {

    data class Response(
        @SerializedName("strnombres") val name: String,
        @SerializedName("strapellidopaterno") val lastName1: String,
        @SerializedName("strapellidomaterno") val lastName2: String,
        @SerializedName("strdireccion") val address: String,
        @SerializedName("strestadocivil") val civilStatus: String,
        @SerializedName("strrestriccion") val restriction: String,
        @SerializedName("strcoresultado") val resultCode: String,
        @SerializedName("strderesultado") val resultDescription: String,
        @SerializedName("strfoto") val photo: String
    ) {
        /**
         * Six of the nine fields are copied across. Restriction, resultCode and resultDescription
         * stay only on Response, so any check of the lookup result has to read them there before
         * this conversion.
         */
        fun toDataModel(): ReniecCitizen {
            return ReniecCitizen(
                name = name,
                lastName1 = lastName1,
                lastName2 = lastName2,
                civilStatus = civilStatus,
                address = address,
                photo = photo
            )
        }
    }
}
