/*
 * Gson model of an accident class, nested as Response and mapped to MtcAccidentType.
 */
package com.zalteto.srat.data.remote.model

import app.mtc.driver.MtcAccidentType
import com.google.gson.annotations.SerializedName

class MtcAccidentTypeRemote {
    data class Response(
        @SerializedName("id_clase_accidente") val accidentTypeId: Int,
        @SerializedName("descripcion") val accidentDescription: String,
    ) {
        /**
         * Passes both fields by position, so their order must match the parameters of
         * MtcAccidentType's constructor.
         */
        fun toDataModel(): MtcAccidentType = MtcAccidentType(
            accidentTypeId,
            accidentDescription,
        )
    }
}
