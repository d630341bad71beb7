/*
 * Models the JSON request for a traffic accident's road situation, plus its integer reply. The
 * caller builds Request and calls toJson to get the body to send.
 */
package com.zalteto.srat.data.remote.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

//situacion de la via
class MtcModifyRoadSituationRemote {
    /**
     * No field is nullable, so every key, including otro_tipo_via, is always present in the JSON.
     */
    data class Request(
        @SerializedName("id_situacion_via") val roadSituationId:Int,
        @SerializedName("id_accidente_transito") val carAccidentId:Int,
        @SerializedName("id_tipo_via") val roadTypeId:Int,
        @SerializedName("otro_tipo_via") val otherRoadType:String,
        @SerializedName("id_tipo_zona") val zoneTypeId:Int,
        @SerializedName("id_tipo_transitabilidad") val walkabilityTypeId:Int,
        @SerializedName("activo") val isActive:Boolean,
        @SerializedName("usuario_modificacion") val userModification:String,
    ) {
        fun toJson():String {
            return Gson().toJson(this)
        }
    }

    /**
     * result is read from the resultado key of the reply.
     */
    data class Response (
        @SerializedName("resultado") val result:Int,
    )
}
