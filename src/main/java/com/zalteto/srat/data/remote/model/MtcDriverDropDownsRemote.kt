/*
 * Turns the driver drop-down catalogs returned by the server, parsed from JSON with Gson, into the
 * app's MtcDriverDropDowns model. Response holds one nullable list per catalog, each bound to its
 * JSON key by @SerializedName. Each nested entry class maps itself to the matching
 * MtcDriverDropDowns type through toDataModel, putting NO_DESCRIPTION in place of a null
 * description. Response.toDataModel calls the per-entry mappers for every catalog and collects the
 * results into one MtcDriverDropDowns.
 */
package com.zalteto.srat.data.remote.model

import app.mtc.driver.MtcDriverDropDowns
import app.mtc.driver.MtcDriverDropDowns.MtcDriverSituation
import app.mtc.driver.MtcDriverDropDowns.MtcDriverStatus
import app.mtc.driver.MtcDriverDropDowns.MtcDriverType
import app.mtc.driver.MtcDriverDropDowns.MtcEthylDosaje
import app.mtc.driver.MtcDriverDropDowns.MtcEthylDosajeResult
import app.mtc.driver.MtcDriverDropDowns.MtcLicenseStatus
import com.google.gson.annotations.SerializedName

/**
 * Serves only as a namespace for the shared fallback constant and the Response shape, and holds no
 * state of its own.
 */
class MtcDriverDropDownsRemote {

    companion object {
        // Fallback text for entries the server sends without a description
        const val NO_DESCRIPTION = "Sin descripci\u00f3n"
    }

    /**
     * Every list is nullable because the JSON may leave out a catalog key or send it as null, so
     * readers must not assume any list is present.
     */
    data class Response(
        @SerializedName("tiposexo")
        val sexTypes: List<SexTypeRemote>?,
        @SerializedName("estadolicencia")
        val licenseStatuses: List<LicenseStatusRemote>?,
        @SerializedName("dosajeetilico")
        val ethylDosajes: List<EthylDosajeRemote>?,
        @SerializedName("resultadodosajeetilico")
        val ethylDosajeResults: List<EthylDosajeResultRemote>?,
        @SerializedName("estadoconductor")
        val driverStatuses: List<DriverStatusRemote>?,
        @SerializedName("tipoconductor")
        val driverTypes: List<DriverTypeRemote>?,
        @SerializedName("estadoconfirmado")
        val confirmedStatuses: List<ConfirmedStatusRemote>?,
        @SerializedName("situacionconductor")
        val driverSituations: List<DriverSituationRemote>?,
        @SerializedName("tipodocumento")
        val documentTypes: List<DocumentTypeRemote>?,
    ) {

        /**
         * Entries in every catalog share the same "descripcion" key and differ only in the name of
         * their id field.
         */
        data class LicenseStatusRemote(
            @SerializedName("id_estado_licencia")
            val licenseStatusId: Int,

            @SerializedName("descripcion")
            val description: String?,
        ) {
            /**
             * The id is copied unchanged, so an entry with id 3 and description null becomes
             * MtcLicenseStatus(3, NO_DESCRIPTION).
             */
            fun toDataModel(): MtcLicenseStatus {
                return MtcLicenseStatus(
                    licenseStatusId = licenseStatusId,
                    description = description ?: NO_DESCRIPTION,
                )
            }
        }

        /**
         * Follows the same id-plus-description pattern as LicenseStatusRemote and keeps the
         * server's id as it is.
         */
        data class EthylDosajeRemote(
            @SerializedName("id_tipo_dosaje_etilico")
            val ethylDosajeTypeId: Int,

            @SerializedName("descripcion")
            val description: String?,
        ) {
            fun toDataModel(): MtcEthylDosaje {
                return MtcEthylDosaje(
                    ethylDosajeTypeId = ethylDosajeTypeId,
                    description = description ?: NO_DESCRIPTION,
                )
            }
        }

        /**
         * Copies the result id unchanged and replaces a missing description with the fallback.
         */
        data class EthylDosajeResultRemote(
            @SerializedName("id_resultado_dosaje_etilico")
            val ethylDosajeResultId: Int,

            @SerializedName("descripcion")
            val description: String?,
        ) {
            fun toDataModel(): MtcEthylDosajeResult {
                return MtcEthylDosajeResult(
                    ethylDosajeResultId = ethylDosajeResultId,
                    description = description ?: NO_DESCRIPTION,
                )
            }
        }

        /**
         * Passes the status id through unchanged, and a null description becomes NO_DESCRIPTION.
         */
        data class DriverStatusRemote(
            @SerializedName("id_estado_conductor")
            val driverStatusId: Int,

            @SerializedName("descripcion")
            val description: String?,
        ) {
            fun toDataModel(): MtcDriverStatus {
                return MtcDriverStatus(
                    driverStatusId = driverStatusId,
                    description = description ?: NO_DESCRIPTION,
                )
            }
        }

        /**
         * Passes the type id through unchanged, and a null description becomes NO_DESCRIPTION.
         */
        data class DriverTypeRemote(
            @SerializedName("id_tipo_conductor")
            val driverTypeId: Int,

            @SerializedName("descripcion")
            val description: String?,
        ) {
            fun toDataModel(): MtcDriverType {
                return MtcDriverType(
                    driverTypeId = driverTypeId,
                    description = description ?: NO_DESCRIPTION,
                )
            }
        }

        /**
         * Passes the situation id through unchanged, and a null description becomes
         * NO_DESCRIPTION.
         */
        data class DriverSituationRemote(
            @SerializedName("id_situacion_conductor")
            val driverSituationId: Int,

            @SerializedName("descripcion")
            val description: String?,
        ) {
            fun toDataModel(): MtcDriverSituation {
                return MtcDriverSituation(
                    driverSituationId = driverSituationId,
                    description = description ?: NO_DESCRIPTION,
                )
            }
        }

        /**
         * orEmpty turns an absent or null catalog into an empty list, so the result never holds a
         * null list. For example, driverTypes null gives driverTypes = emptyList(). map keeps the
         * server's order and keeps any duplicates.
         */
        fun toDataModel(): MtcDriverDropDowns {
            return MtcDriverDropDowns(
                sexTypes = sexTypes.orEmpty().map { it.toDataModel() },
                licenseStatuses = licenseStatuses.orEmpty().map { it.toDataModel() },
                ethylDosajes = ethylDosajes.orEmpty().map { it.toDataModel() },
                ethylDosajeResults = ethylDosajeResults.orEmpty().map { it.toDataModel() },
                driverStatuses = driverStatuses.orEmpty().map { it.toDataModel() },
                driverTypes = driverTypes.orEmpty().map { it.toDataModel() },
                confirmedStatuses = confirmedStatuses.orEmpty().map { it.toDataModel() },
                driverSituations = driverSituations.orEmpty().map { it.toDataModel() },
                documentTypes = documentTypes.orEmpty().map { it.toDataModel() },
            )
        }
    }
}
