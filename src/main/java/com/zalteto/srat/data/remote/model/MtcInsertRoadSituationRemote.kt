/*
 * Defines the JSON shapes for recording a road situation. Request maps its fields to Spanish keys
 * and serializes with toJson, and Response reads the integer "resultado".
 */
package com.zalteto.srat.data.remote.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class MtcInsertRoadSituationRemote {

    /**
     * Every field here is non-null, so each key appears in the JSON on every call.
     */
    data class Request(
        @SerializedName("id_situacion_via")
        val roadSituationId: Int,
        @SerializedName("id_accidente_transito")
        val carAccidentId: Int,
        @SerializedName("id_tipo_via")
        val roadTypeId: Int,
        @SerializedName("id_tipo_zona")
        val zoneTypeId: Int,
        @SerializedName("id_tipo_transitabilidad")
        val walkabilityTypeId: Int,
        @SerializedName("activo")
        val isActive: Boolean,
        @SerializedName("otro_tipo_via")
        val otherRoadType: String,
        @SerializedName("usuario_creacion")
        val userCreation: String
    ){

        /**
         * A fresh default Gson is built on every call.
         */
        fun toJson(): String = Gson().toJson(this)

    }

    /**
     * Reads the integer under "resultado" from the reply.
     */
    data class Response(
        @SerializedName("resultado")
        val result: Int
    )

}
