/*
 * Models the body sent to insert a vehicle involved in a traffic accident, and the reply. Request
 * maps vehicle, plate, insurance, inspection, transport mode, location and audit fields to
 * snake_case JSON keys, and toJson builds the string to send. Response reads back one integer
 * result.
 */
package com.zalteto.srat.data.remote.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Holds no state and only groups the paired Request and Response types.
 */
class MtcInsertInvolvedVehicleRemote {
    /**
     * With a default Gson, null ids such as vehicleTypeId are left out of the JSON rather than
     * written as null, while empty strings are still sent as "".
     */
    data class Request(
        // datos de vehiculo
        @SerializedName("id_accidente_transito")
        val carAccidentId: Int,
        @SerializedName("cod_vehiculo_involucrado")
        val involvedVehicleCode: String,
        @SerializedName("id_situacion_vehiculo")
        val vehicleSituationId: Int,
        @SerializedName("id_vehiculo_involucrado")
        val involvedVehicleId: Int,
        @SerializedName("otro_tipo_vehiculo")
        val otherVehicleType: String,
        @SerializedName("placa_vehiculo_involucrado")
        val involvedVehiclePlate: String,
        @SerializedName("placa_remolque")
        val trailerPlate: String,
        @SerializedName("placa_remolque2")
        val trailer2Plate: String,
        @SerializedName("otro_compania_seguro")
        val otherInsuranceCompany: String,
        @SerializedName("id_tipo_vehiculo")
        val vehicleTypeId: Int?,
        @SerializedName("modelo")
        val model: String,
        @SerializedName("marca")
        val brand: String,
        @SerializedName("id_estado_soat")
        val soatStatusId: Int?,
        @SerializedName("id_compania_seguro")
        val insuranceCompanyId: Int?,
        @SerializedName("id_estado_citv")
        val citvStatusId: Int?,
        @SerializedName("id_modalidad_transporte")
        val transportModeId: Int?,
        @SerializedName("otro_modalidad_transporte")
        val otherTransportMode: String,
        @SerializedName("id_estado_mod_transporte")
        val transportModeStatusId: Int?,
        @SerializedName("id_tarjeta_circulacion")
        val circulationCardId: Int?,
        @SerializedName("gps_sutran")
        val hasSutranGps: Boolean,
        @SerializedName("fecha_registro")
        val registrationDate: String?,
        @SerializedName("hora_registro")
        val registrationtime: String?,
        @SerializedName("latitud")
        val latitude: String?,
        @SerializedName("longitud")
        val longitude: String?,
        @SerializedName("activo")
        val isActive: Boolean,
        @SerializedName("usuario_creacion")
        val user_creation: String
    ) {
        // Key names come from the SerializedName annotations, not the Kotlin property names; for
        // example, carAccidentId is written as id_accidente_transito.
        fun toJson(): String {
            return Gson().toJson(this)
        }
    }

    /**
     * Gson reads only the resultado key and ignores any other keys in the reply.
     */
    data class Response(
        @SerializedName("resultado")
        val result: Int
    )
}
