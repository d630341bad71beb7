/*
 * Defines the JSON shapes for recording a person involved in a traffic accident. Request maps
 * person and accident fields to Spanish JSON keys through @SerializedName and serializes itself
 * with toJson. Response reads back a single integer under "resultado".
 */
package com.zalteto.srat.data.remote.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class MtcInsertPassengerPedestrianRemote {

    /**
     * Plain Gson skips null fields by default, so any nullable id or birthDate left null is left
     * out of the JSON rather than written as null.
     */
    data class Request(
        @SerializedName("id_tipo_persona_accidente")
        val accidentPersonTypeId: Int?,
        @SerializedName("id_situacion_pea_pas_ocu")
        val personSituationId: Int,
        @SerializedName("id_vehiculo_involucrado")
        val involvedVehicleId: Int?,
        @SerializedName("id_tipo_documento")
        val documentTypeId: Int?,
        @SerializedName("dni")
        val documentNumber: String,
        @SerializedName("nombre")
        val name: String,
        @SerializedName("apellido_paterno")
        val lastName1: String,
        @SerializedName("apellido_materno")
        val lastName2: String,
        @SerializedName("id_estado_inicial")
        val initialStatusId: Int?,
        @SerializedName("activo")
        val isActive: Boolean,
        @SerializedName("usuario_creacion")
        val userCreation: String,
        @SerializedName("fecha_nacimiento")
        val birthDate: String?,
        @SerializedName("id_tipo_sexo")
        val sexTypeId: Int?,
        @SerializedName("id_accidente_transito")
        val carAccidentId: Int
    )
    {
        fun toJson(): String = Gson().toJson(this)
    }

    /**
     * Gson fills this reflectively, so a reply without "resultado" leaves result at 0.
     */
    data class Response(
        @SerializedName("resultado")
        val result: Int
    )

}
