/*
 * Models the JSON bodies exchanged with a remote service to modify a driver record. Request maps
 * each Kotlin property to a Spanish snake_case key through Gson's @SerializedName, and toJson
 * turns it into the string to send. Response is the parsed reply, with a numeric result and an
 * optional message.
 */
package com.zalteto.srat.data.remote.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class MtcModifyDriverRemote {
    /**
     * Optional fields are the nullable types and may be passed as null. The non-null fields, such
     * as the ids, names, dni, flags and userModification, must always be supplied.
     */
    data class Request(
        @SerializedName("id_conductor_vehiculo")
        val driverId: Int,
        @SerializedName("cod_persona_accidente")
        val accidentPersonCode: String,
        @SerializedName("id_tipo_conductor")
        val driverTypeId: Int,
        @SerializedName("id_tipo_documento")
        val documentTypeId: Int?,
        @SerializedName("dni")
        val dni: String,
        @SerializedName("nombre")
        val name: String,
        @SerializedName("apellido_paterno")
        val lastName1: String,
        @SerializedName("apellido_materno")
        val lastName2: String,
        @SerializedName("id_estado_confirmado")
        val confirmedStatusId: Int?,
        @SerializedName("id_estado_licencia")
        val licenseStatusId: Int?,
        @SerializedName("punto_firme")
        val firmPoint: Int?,
        @SerializedName("id_tipo_dosaje_etilico")
        val ethylDosajeTypeId: Int?,
        @SerializedName("id_resultado_dosaje_etilico")
        val ethylDosajeResultId: Int?,
        @SerializedName("id_estado_conductor")
        val driverStatusId: Int?,
        @SerializedName("id_estado_confirmacion")
        val confirmationStatusId: Int?,
        @SerializedName("id_vehiculo_involucrado")
        val involvedVehicleId: Int,
        @SerializedName("sancion")
        val hasPenalty: Boolean,
        @SerializedName("fecha_nacimiento")
        val birthDate: String?,
        @SerializedName("id_tipo_sexo")
        val sexTypeId: Int?,
        @SerializedName("edad_aproximada")
        val aproxAge: Int?,
        @SerializedName("activo")
        val isActive: Boolean,
        @SerializedName("usuario_creacion")
        val userCreation: String?,
        @SerializedName("usuario_modificacion")
        val userModification: String,
        @SerializedName("id_situacion_conductor")
        val driverSituationId: Int?
    ) {
        fun toJson(): String {
            // A fresh Gson with default settings is created on every call, so null properties are
            // left out of the JSON instead of being written as null.
            val gson = Gson()
            return gson.toJson(this)
        }
    }

    /**
     * Gson fills this by the "resultado" and "mensaje" keys; message is nullable.
     */
    data class Response(
        @SerializedName("resultado")
        val result: Int,
        @SerializedName("mensaje")
        val message: String?
    )
}
