package com.zalteto.srat.data.remote.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import app.mtc.driver.InvolvedVehicle as InvolvedVehicleModel

/**
 * Groups the request and response shapes of the involved-vehicles call. Request.toJson writes the
 * SerializedName keys, for example {"id_accidente_transito":5,"skip":0,"take":10}.
 * Response.involvedVehicles is null when the key is absent, so callers must handle null as well as
 * an empty list. Response.quantity is read separately and may differ from the list size.
 */
class MtcInvolvedVehicleRemote {
  /**
   * Request API
   */

  data class Request(
    /** Identificador de la tarjeta de reporte.*/
    @SerializedName("id_accidente_transito") val cardAccidentId: Int,
    /** Elementos a saltar de cada página.*/
    @SerializedName("skip") val skip: Int,
    /** Cantidad de elementos a traer por página.*/
    @SerializedName("take") val take: Int
  ) { fun toJson(): String = Gson().toJson(this) }

  /**
   * Response API
   */

  data class Response(
    /** Cantidad de elementos*/
    @SerializedName("cantidad") val quantity: Int,
    /** Listado de vehículos*/
    @SerializedName("listavehiculosinvolucrados") val involvedVehicles: List<InvolvedVehicle>?
  ) {
    /**
     * Gson fills these fields by their SerializedName keys. A missing key leaves a String or
     * Boolean null and an Int at 0, so a 0 id may mean the key was absent rather than a real id.
     */
    data class InvolvedVehicle(
      /** Identificador del vehículo involucrado*/
      @SerializedName("id_vehiculo_involucrado") val vehicleInvolvedId: Int,
      /** Placa de vehículo involucrado*/
      @SerializedName("placa_vehiculo_involucrado") val vehiclePlate: String?,
      /** Identificador de la situación del vehiculo*/
      @SerializedName("id_situacion_vehiculo") val vehicleSituationId: Int,
      /** Situación del vehículo*/
      @SerializedName("situacionvehiculo") val vehicleSituation: String?,
      /** Identificador del tipo de vehículo*/
      @SerializedName("id_tipo_vehiculo") val vehicleTypeId: Int,
      /** Tipo de vehículo*/
      @SerializedName("tipovehiculo") val vehicleType: String?,
      /** Identificador del estado del SOAT*/
      @SerializedName("id_estado_soat") val soatStatusId: Int,
      /** Placa del trailer*/
      @SerializedName("placa_remolque") val truckPlate: String?,
      /** Nombre del estado del SOAT*/
      @SerializedName("estadosoat") val soatStatus: String?,
      /** Identificador del estado del CITV*/
      @SerializedName("id_estado_citv") val citvStatusId: Int,
      /** Nombre del estado del CITV*/
      @SerializedName("estadocitv") val citvStatus: String?,
      /** Identificador de la compañia de seguros*/
      @SerializedName("id_compania_seguro") val insuranceCompanyId: Int,
      /** Nombre de compañia de seguro*/
      @SerializedName("companiaseguro") val insuranceCompany: String?,
      /** Identificador de modalidad de transporte*/
      @SerializedName("id_modalidad_transporte") val transportModeId: Int,
      /** Nombre de modalidad de transporte*/
      @SerializedName("modalidadtransporte") val transportMode: String?,
      /** Identificador de estado del modo de transporte*/
      @SerializedName("id_estado_mod_transporte") val transportModeStatusId: Int,
      /** Nombre de estado de modalidad del transporte*/
      @SerializedName("estadomodalidadtransporte") val transportModeStatus: String?,
      /** Identificador de tarjeta de circulación*/
      @SerializedName("id_tarjeta_circulacion") val circulationCardId: Int,
      /** Nombre de tarjeta de circulación*/
      @SerializedName("tarjetacirculacion") val circulationCard: String?,
      /** ¿Vehículo cuenta con GPS SUTRAN?*/
      @SerializedName("gps_sutran") val hasSutranGps: Boolean?,
      /** Identificador de la tarjeta del accidente*/
      @SerializedName("id_accidente_transito") val cardAccidentId: Int,
      /** Código de vehículo del involucrado*/
      @SerializedName("cod_vehiculo_involucrado") val involvedVehicleCode: String?,
      /** Otro tipo de vehículo*/
      @SerializedName("otro_tipo_vehiculo") val otherVehicleType: String?,
      /** Otro tipo de compañia del seguro*/
      @SerializedName("otro_compania_seguro") val otherCompanyInsurance: String?,
      /** Placa del trailer relacionado*/
      @SerializedName("placa_remolque2") val truckPlate2: String?,
      /** Marca del vehículo*/
      @SerializedName("marca") val brand: String?,
      /** Modelo del vehículo*/
      @SerializedName("modelo") val model: String?,
      /** Otro tipo del modo del transporte*/
      @SerializedName("otro_modalidad_transporte") val otherTransportMode: String?
    ) {
      // Arguments are positional, so they must follow the parameter order of InvolvedVehicleModel,
      // not the field order here. For example, truckPlate goes before soatStatusId even though it
      // is declared after it. Null strings become "" and a null hasSutranGps becomes false, so the
      // data model never holds nulls. Null and missing text are indistinguishable after this
      // mapping.
      fun toDataModel() = InvolvedVehicleModel(
        vehicleInvolvedId,
        vehiclePlate.orEmpty(),
        vehicleSituationId,
        vehicleSituation.orEmpty(),
        vehicleTypeId,
        vehicleType.orEmpty(),
        truckPlate.orEmpty(),
        soatStatusId,
        soatStatus.orEmpty(),
        citvStatusId,
        citvStatus.orEmpty(),
        insuranceCompanyId,
        insuranceCompany.orEmpty(),
        transportModeId,
        transportMode.orEmpty(),
        transportModeStatusId,
        transportModeStatus.orEmpty(),
        circulationCardId,
        circulationCard.orEmpty(),
        hasSutranGps ?: false,
        cardAccidentId,
        involvedVehicleCode.orEmpty(),
        otherVehicleType.orEmpty(),
        otherCompanyInsurance.orEmpty(),
        truckPlate2.orEmpty(),
        brand.orEmpty(),
        model.orEmpty(),
        otherTransportMode.orEmpty()
      )
    }
  }
}
