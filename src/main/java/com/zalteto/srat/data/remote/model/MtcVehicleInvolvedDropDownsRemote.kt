/*
 * Turns the JSON payload of vehicle-involved drop-down options into the app's
 * VehicleInvolvedDropDowns model. Gson fills Response and its nested item classes using the
 * SerializedName keys. Response.toDataModel then converts each list item by item through the
 * item's own toDataModel. Along the way it replaces null lists with empty ones and null
 * descriptions with NO_DESCRIPTION, so the resulting model holds no nulls in these fields.
 */
package com.zalteto.srat.data.remote.model

import com.google.gson.annotations.SerializedName
import app.mtc.driver.VehicleInvolvedDropDowns

class MtcVehicleInvolvedDropDownsRemote {
    companion object {
        /**
         * Fallback label that every item mapper below uses when "descripcion" is null, giving each
         * drop-down entry some text to show.
         */
        const val NO_DESCRIPTION = "Sin descripción"
    }

    /**
     * Every list is nullable because a key that is missing or null in the JSON leaves the property
     * null; toDataModel handles that case.
     */
    data class Response(
        @SerializedName("tipovehiculo") val vehicleTypes: List<VehicleTypeRemote>?,
        @SerializedName("estadosoat") val soatStatuses: List<SoatStatusRemote>?,
        @SerializedName("estadocitv") val citvStatuses: List<CitvStatusRemote>?,
        @SerializedName("modalidadtransporte") val transportModes: List<TransportModeRemote>?,
        @SerializedName("estadomodalidad") val modeStatuses: List<ModeStatusRemote>?,
        @SerializedName("situacionvehiculo") val vehicleSituations: List<VehicleSituationRemote>?,
        @SerializedName("tarjetacirculacion") val circulationCards: List<CirculationCardRemote>?,
        @SerializedName("companiaseguro") val insuranceCompanies: List<InsuranceCompanyRemote>?
    ) {
        /**
         * The arguments are passed by position, so their order must match the
         * VehicleInvolvedDropDowns constructor. A swap between two lists whose element types
         * differ would fail to compile. For example, "tipovehiculo": null becomes an empty vehicle
         * type list, while two "estadosoat" entries become two SoatStatus items in the same order.
         */
        fun toDataModel(): VehicleInvolvedDropDowns {
            return VehicleInvolvedDropDowns(
                vehicleTypes?.map { it.toDataModel() } ?: emptyList(),
                soatStatuses?.map { it.toDataModel() } ?: emptyList(),
                citvStatuses?.map { it.toDataModel() } ?: emptyList(),
                transportModes?.map { it.toDataModel() } ?: emptyList(),
                modeStatuses?.map { it.toDataModel() } ?: emptyList(),
                vehicleSituations?.map { it.toDataModel() } ?: emptyList(),
                circulationCards?.map { it.toDataModel() } ?: emptyList(),
                insuranceCompanies?.map { it.toDataModel() } ?: emptyList()
            )
        }

        /**
         * Each item class pairs a category-specific id key with the shared "descripcion" key. For
         * example, {"id_tipo_vehiculo": 3, "descripcion": null} maps to VehicleType(3,
         * NO_DESCRIPTION).
         */
        data class VehicleTypeRemote(
            @SerializedName("id_tipo_vehiculo") val vehicleTypeId: Int,
            @SerializedName("descripcion") val description: String?
        ) {
            fun toDataModel() =
                VehicleInvolvedDropDowns.VehicleType(vehicleTypeId, description ?: NO_DESCRIPTION)
        }

        data class SoatStatusRemote(
            @SerializedName("id_estado_soat") val soatStatusId: Int,
            @SerializedName("descripcion") val description: String?
        ) {
            fun toDataModel() =
                VehicleInvolvedDropDowns.SoatStatus(soatStatusId, description ?: NO_DESCRIPTION)
        }

        data class CitvStatusRemote(
            @SerializedName("id_estado_citv") val citvStatusId: Int,
            @SerializedName("descripcion") val description: String?
        ) {
            fun toDataModel() =
                VehicleInvolvedDropDowns.CitvStatus(citvStatusId, description ?: NO_DESCRIPTION)
        }

        data class TransportModeRemote(
            @SerializedName("id_modalidad_transporte") val transportModeId: Int,
            @SerializedName("descripcion") val description: String?
        ) {
            fun toDataModel() =
                VehicleInvolvedDropDowns.TransportMode(transportModeId, description ?: NO_DESCRIPTION)
        }

        /**
         * The JSON id key here is "id_estado_mod_transporte", which does not follow the naming of
         * its Kotlin property, so the two must be kept in step by hand.
         */
        data class ModeStatusRemote(
            @SerializedName("id_estado_mod_transporte") val modeStatusId: Int,
            @SerializedName("descripcion") val description: String?
        ) {
            fun toDataModel() =
                VehicleInvolvedDropDowns.ModeStatus(modeStatusId, description ?: NO_DESCRIPTION)
        }

        data class VehicleSituationRemote(
            @SerializedName("id_situacion_vehiculo") val vehicleSituationId: Int,
            @SerializedName("descripcion") val description: String?
        ) {
            fun toDataModel() =
                VehicleInvolvedDropDowns.VehicleSituation(vehicleSituationId, description ?: NO_DESCRIPTION)
        }

        data class CirculationCardRemote(
            @SerializedName("id_tarjeta_circulacion") val circulationCardId: Int,
            @SerializedName("descripcion") val description: String?
        ) {
            fun toDataModel() =
                VehicleInvolvedDropDowns.CirculationCard(circulationCardId, description ?: NO_DESCRIPTION)
        }

        /**
         * Maps the same way as the other item classes: the id is copied unchanged and only a null
         * description is replaced.
         */
        data class InsuranceCompanyRemote(
            @SerializedName("id_compania_seguro") val insuranceCompanyId: Int,
            @SerializedName("descripcion") val description: String?
        ) {
            fun toDataModel() =
                VehicleInvolvedDropDowns.InsuranceCompany(insuranceCompanyId, description ?: NO_DESCRIPTION)
        }
    }
}
