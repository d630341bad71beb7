/*
 * Describes the JSON exchanged for one traffic accident: a request carrying the accident id, and a
 * response with counts and a list of the people involved. Gson maps each Kotlin property to its
 * wire key through @SerializedName. A Request is turned into a JSON string with toJson. Each list
 * entry of a Response is converted on its own with toDataModel into a PassengerPedestrian.
 */
package com.zalteto.srat.data.remote.model

import app.mtc.driver.PassengerPedestrian
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Only groups Request and Response; it has no members of its own.
 */
class MtcPassengerPedestrianRemote {

    data class Request(
        @SerializedName("id_accidente_transito") val cardAccidentId: Int
    ) {
        /**
         * Creates a new Gson on each call and writes the single field under its wire key, so
         * cardAccidentId 42 yields {"id_accidente_transito":42}.
         */
        fun toJson(): String = Gson().toJson(this)
    }

    /**
     * The four counts and the list arrive as separate fields, and nothing here checks that they
     * agree. The list is nullable, so callers must handle null before mapping its entries.
     */
    data class Response(
        @SerializedName("cantidad") val quantity: Int,
        @SerializedName("cantidad_peaton") val pedestrianQuantity: Int,
        @SerializedName("cantidad_pasajero") val passengerQuantity: Int,
        @SerializedName("cantidad_ocupante") val occupantQuantity: Int,
        @SerializedName("listapasajeropeaton") val passengersPedestriansOccupants: List<PassengerPedestrianOccupant>?
    ) {
        /**
         * Six ids are non-null Int and are passed to PassengerPedestrian unchanged, with no -1
         * fallback: occupant, passenger, pedestrian, situation, document type and sex type. The
         * arguments are positional, so their order must match the PassengerPedestrian constructor
         * exactly.
         */
        data class PassengerPedestrianOccupant(
            @SerializedName("cod_persona_accidente") val accidentPersonCode: String?,
            @SerializedName("id_ocupante_vehiculo") val occupantId: Int,
            @SerializedName("id_pasajero_vehiculo") val passengerId: Int,
            @SerializedName("id_peaton") val pedestrianId: Int,
            @SerializedName("id_tipo_persona_accidente") val personTypeId: Int?,
            @SerializedName("tipopersonaaccidente") val personType: String?,
            @SerializedName("id_situacion_pea_pas_ocu") val personSituationId: Int,
            @SerializedName("situacionpeapasocu") val personSituation: String?,
            @SerializedName("id_tipo_documento") val documentTypeId: Int,
            @SerializedName("tipodocumento") val documentType: String?,
            @SerializedName("dni") val documentNumber: String?,
            @SerializedName("fecha_nacimiento") val birthDate: String?,
            @SerializedName("id_estado_inicial") val initialStatusId: Int?,
            @SerializedName("estadoinicial") val initialStatus: String?,
            @SerializedName("id_estado_confirmado") val confirmedStatusId: Int?,
            @SerializedName("estadoconfirmado") val confirmedStatus: String?,
            @SerializedName("id_tipo_sexo") val sexTypeId: Int,
            @SerializedName("sexo") val sex: String?,
            @SerializedName("placa_vehiculo_involucrado") val plateInvolvedVehicle: String?,
            @SerializedName("nombre") val name: String?,
            @SerializedName("apellido_paterno") val lastName1: String?,
            @SerializedName("apellido_materno") val lastName2: String?,
            @SerializedName("id_accidente_transito") val carAccidentId: Int?,
            @SerializedName("id_vehiculo_involucrado") val involvedVehicleId: Int?,
        ) {
            // Missing strings become "" and missing ids become -1.
            fun toDataModel(): PassengerPedestrian = PassengerPedestrian(
                this.accidentPersonCode ?: "",
                this.occupantId,
                this.passengerId,
                this.pedestrianId,
                this.personTypeId ?: -1,
                this.personType ?: "",
                this.personSituationId,
                this.personSituation ?: "",
                this.documentTypeId,
                this.documentType ?: "",
                this.documentNumber ?: "",
                this.birthDate ?: "",
                this.initialStatusId ?: -1,
                this.initialStatus ?: "",
                this.confirmedStatusId ?: -1,
                this.confirmedStatus ?: "",
                this.sexTypeId,
                this.sex ?: "",
                this.plateInvolvedVehicle ?: "",
                this.name ?: "",
                this.lastName1 ?: "",
                this.lastName2 ?: "",
                this.carAccidentId ?: -1,
                this.involvedVehicleId ?: -1,
            )
        }
    }
}
