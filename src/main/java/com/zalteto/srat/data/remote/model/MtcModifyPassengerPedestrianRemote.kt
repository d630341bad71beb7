/*
 * Models a JSON request carrying person, document, status and vehicle ids for a traffic accident,
 * plus a reply holding one integer result. The caller builds Request, and toJson turns it into the
 * string to send. Response is filled from the JSON reply.
 */
package com.zalteto.srat.data.remote.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/* pasajero y peaton */
class MtcModifyPassengerPedestrianRemote {
    /**
     * Each property is written under its SerializedName key, not its Kotlin name. With Gson's
     * default settings, nullable fields left null, such as birthDate or occupantId, are dropped
     * from the JSON rather than written as null.
     */
    data class Request (
        @SerializedName("id_tipo_persona_accidente") val accidentPersonTypeId:Int?,
        @SerializedName("cod_persona_accidente") val accidentPersonCode:String,
        @SerializedName("id_peaton") val pedestrianId:Int,
        @SerializedName("id_ocupante_vehiculo") val occupantId:Int?,
        @SerializedName("id_pasajero_vehiculo") val passengerId:Int?,
        @SerializedName("id_accidente_transito") val transitAccidentId:Int,
        @SerializedName("id_vehiculo_involucrado") val involvedVehicleId:Int?,
        @SerializedName("id_tipo_documento") val documentTypeId:Int?,
        @SerializedName("dni") val documentNumber:String,
        @SerializedName("nombre") val names:String,
        @SerializedName("apellido_paterno") val lastName1:String,
        @SerializedName("apellido_materno") val lastName2:String,
        @SerializedName("id_estado_inicial") val initialStatusId:Int?,
        @SerializedName("id_estado_confirmado") val confirmedStatusId:Int?,
        @SerializedName("fecha_nacimiento") val birthDate:String?,
        @SerializedName("id_tipo_sexo") val sexTypeId:Int?,
        @SerializedName("id_situacion_pea_pas_ocu") val personSituationId:Int,
        @SerializedName("edad_aprox") val aproxAge:Int?,
        @SerializedName("activo") val isActive:Boolean,
        @SerializedName("usuario_creacion") val userCreation: String?,
        @SerializedName("usuario_modificacion") val userModification:String,
    ) {
        /**
         * Creates a new default Gson on every call, so nothing is shared between requests, and the
         * output is compact, not pretty-printed.
         */
        fun toJson():String {
            return Gson().toJson(this)
        }
    }
    /**
     * Only the resultado key is mapped; any other keys in the reply are ignored by Gson.
     */
    data class Response (
        @SerializedName("resultado") val result:Int,
    )
}
