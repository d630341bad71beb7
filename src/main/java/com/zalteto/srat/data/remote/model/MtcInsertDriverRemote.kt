/*
 * Defines the JSON request and response bodies for inserting a driver record through a remote
 * call. Gson maps each Kotlin property to the Spanish snake_case key named in its SerializedName
 * annotation. Request turns itself into a JSON string, and Response is filled from the reply.
 */
package com.zalteto.srat.data.remote.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Has no state of its own and only groups the two nested types.
 */
class MtcInsertDriverRemote {

    /**
     * Gson leaves out null fields by default, so a null nullable Int here is dropped from the JSON
     * instead of being sent as null.
     */
    data class Request(
        @SerializedName("id_conductor_vehiculo")
        val driverId: Int,
        @SerializedName("id_tipo_conductor")
        val driverTypeId: Int,
        @SerializedName("dni")
        val dni: String,
        @SerializedName("nombre")
        val name: String,
        @SerializedName("apellido_paterno")
        val lastName1: String,
        @SerializedName("apellido_materno")
        val lastName2: String,
        @SerializedName("id_estado_licencia")
        val licenseStatusId: Int?,
        @SerializedName("id_tipo_dosaje_etilico")
        val ethylDosajeTypeId: Int?,
        @SerializedName("id_resultado_dosaje_etilico")
        val ethylDosajeResultId: Int?,
        @SerializedName("id_estado_conductor")
        val driverStatusId: Int?,
        @SerializedName("activo")
        val isActive: Boolean,
        @SerializedName("id_vehiculo_involucrado")
        val involvedVehicleId: Int,
        @SerializedName("sancion")
        val hasPenalty: Boolean,
        @SerializedName("id_estado_confirmado")
        val confirmedStatusId: Int?,
        @SerializedName("id_tipo_documento")
        val documentTypeId: Int?,
        @SerializedName("usuario_creacion")
        val userCreation: String,
        @SerializedName("fecha_nacimiento")
        val birthDate: String?,
        @SerializedName("id_tipo_sexo")
        val sexTypeId: Int?,
        @SerializedName("id_situacion_conductor")
        val driverSituationId: Int,
        @SerializedName("punto_firme")
        val firmPoint: Int?
    ) {
        // Builds a new Gson instance on each call and writes the annotated keys. For example,
        // driverId = 5 becomes "id_conductor_vehiculo":5.
        fun toJson(): String {
            return Gson().toJson(this)
        }
    }

    /**
     * The message is nullable, so a reply without a "mensaje" key gives null here.
     */
    data class Response(
        @SerializedName("resultado")
        val result: Int,
        @SerializedName("mensaje")
        val message: String?,
    )
}
