/*
 * Defines the JSON request and response bodies for one Gson-based call about an involved vehicle
 * in a traffic accident. Request is built in Kotlin, serialized with toJson and sent with the keys
 * named in its annotations. Response is read back from the reply and carries a single integer
 * result.
 */
package com.zalteto.srat.data.remote.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Holds no state and only groups the two nested types.
 */
class MtcModifyInvolvedVehicleRemote {

  data class Request(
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
    val user_creation: String?,
    @SerializedName("usuario_modificacion")
    val userModification: String
  ) {

    // Serializes this request with Gson
    fun toJson(): String = Gson().toJson(this)
  }

  /**
   * Gson fills result from the resultado key, and a missing key leaves it at 0.
   */
  data class Response(
    @SerializedName("resultado")
    val result: Int
  )
}
