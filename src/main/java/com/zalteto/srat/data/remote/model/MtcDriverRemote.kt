/*
 * Holds the Gson-mapped request and response shapes for a remote lookup of the drivers tied to one
 * traffic accident. Request carries the accident id and serializes itself with toJson. The server
 * reply is parsed into Response: a count plus a nullable list of Driver records. Each Driver
 * converts to the app's MtcDriver through toDataModel, which replaces nulls with defaults.
 */
package com.zalteto.srat.data.remote.model

import app.mtc.driver.MtcDriver
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Has no members of its own; it only groups the Request and Response types under one name.
 */
class MtcDriverRemote {
    data class Request(
                  @SerializedName("id_accidente_transito")
                  val cardAccidentId : Int
    ) {
        /**
         * Builds a fresh Gson on each call and serializes this object by its SerializedName keys,
         * so an id of 42 yields {"id_accidente_transito":42}.
         */
        fun toJson() : String {
            return Gson().toJson(this)
        }
    }
    /**
     * The quantity is taken as sent and is never checked against the list size; drivers may be
     * null, so callers must handle a missing list as well as an empty one.
     */
    data class Response(
                   @SerializedName("cantidad")
                   val quantity : Int,
                   @SerializedName("listaconductorvehiculo")
                   val drivers : List<Driver>?
    ){
        /**
         * Gson fills these fields reflectively rather than through the constructor, so a key
         * missing from the JSON leaves an Int field at 0. It can also leave a non-null type
         * holding null, which is why most text fields are declared nullable.
         */
        data class Driver(
                     @SerializedName("id_conductor_vehiculo")
                     val driverId : Int,
                     @SerializedName("cod_persona_accidente")
                     val accidentPersonCode : String?,
                     @SerializedName("id_tipo_conductor")
                     val driverTypeId : Int,
                     @SerializedName("tipoconductor")
                     val driverType : String?,
                     @SerializedName("id_tipo_documento")
                     val documentTypeId : Int,
                     @SerializedName("tipodocumento")
                     val documentType : String?,
                     @SerializedName("dni")
                     val driverDocumentNumber : String?,
                     @SerializedName("fecha_nacimiento")
                     val birthday : String?,
                     @SerializedName("id_tipo_sexo")
                     val sexTypeId : Int,
                     @SerializedName("sexo")
                     val sex : String?,
                     @SerializedName("nombre")
                     val driverName : String?,
                     @SerializedName("apellido_paterno")
                     val driverLastName1 : String?,
                     @SerializedName("apellido_materno")
                     val driverLastName2 : String?,
                     @SerializedName("id_estado_licencia")
                     val licenseStatusId : Int,
                     @SerializedName("estadolicencia")
                     val licenseStatus : String?,
                     @SerializedName("sancion")
                     val hasPenalty : Boolean?,
                     @SerializedName("sanciondesc")
                     val penaltyDescription : String?,
                     @SerializedName("id_tipo_dosaje_etilico")
                     val ethylDosageTypeId : Int,
                     @SerializedName("tipodosajeetilico")
                     val ethylDosageType : String?,
                     @SerializedName("id_resultado_dosaje_etilico")
                     val ethylDosageResultId : Int,
                     @SerializedName("resultadodosajeetilico")
                     val ethylDosageResult : String?,
                     @SerializedName("id_vehiculo_involucrado")
                     val involvedVehicleId : Int,
                     @SerializedName("placa_vehiculo_involucrado")
                     val involvedVehiclePlate : String?,
                     @SerializedName("id_estado_conductor")
                     val driverStatusId : Int,
                     @SerializedName("estadoconductor")
                     val driverStatus : String?,
                     @SerializedName("id_situacion_conductor")
                     val driverSituationId : Int?,
                     @SerializedName("situacionconductor")
                     val driverSituation : String?,
                     @SerializedName("punto_firme")
                     val firmPoint : String?,
        ){
            fun toDataModel() : MtcDriver {
                // Arguments are positional, so their order must match MtcDriver's constructor.
                // Swapping two neighbours of the same type, such as the two last names, would
                // still compile but store the values in the wrong fields. Null text becomes "", a
                // null hasPenalty becomes false, and a null driverSituationId becomes 0. For
                // example, a record with "sancion": null maps to a driver with no penalty.
                return MtcDriver(
                    driverId,
                    accidentPersonCode.orEmpty(),
                    driverTypeId,
                    driverType.orEmpty(),
                    documentTypeId,
                    documentType.orEmpty(),
                    driverDocumentNumber.orEmpty(),
                    birthday.orEmpty(),
                    sexTypeId,
                    sex.orEmpty(),
                    driverName.orEmpty(),
                    driverLastName1.orEmpty(),
                    driverLastName2.orEmpty(),
                    licenseStatusId,
                    licenseStatus.orEmpty(),
                    hasPenalty ?: false,
                    penaltyDescription.orEmpty(),
                    ethylDosageTypeId,
                    ethylDosageType.orEmpty(),
                    ethylDosageResultId,
                    ethylDosageResult.orEmpty(),
                    involvedVehicleId,
                    involvedVehiclePlate.orEmpty(),
                    driverStatusId,
                    driverStatus.orEmpty(),
                    driverSituationId ?: 0,
                    driverSituation.orEmpty(),
                    firmPoint.orEmpty()
                )
            }
        }
    }
}
