/*
 * Defines the Gson-mapped request and response for a map query of traffic accidents. The query
 * filters by date range, accident class, department/province/district and a radius around a
 * coordinate. The request turns itself into JSON. The response converts into the MapCarAccident
 * model: it flattens the nested feature collection into a plain list and replaces absent lists
 * with empty ones.
 */
package com.zalteto.srat.data.remote.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import app.mtc.driver.MapCarAccident

class MtcMapCarAccidentRemote {

    data class Request(
        @SerializedName("cod_accidente_transito") val carAccidentCode: String,
        @SerializedName("cod_acc_transito_externo") val carAccidentExternalCode: String,
        @SerializedName("fecha_inicial") val startDate: String?,
        @SerializedName("fecha_final") val endDate: String?,
        @SerializedName("mayor30") val isMoreThan30Days: Boolean,
        @SerializedName("id_clase_accidente") val accidentTypeId: Int,
        @SerializedName("otros_clase_accidente") val otherAccidentType: String,
        @SerializedName("iddpto") val departmentId: String,
        @SerializedName("idprov") val provinceId: String,
        @SerializedName("iddist") val districtId: String,
        @SerializedName("radio_km") val radiusKm: Int,
        @SerializedName("latitud") val latitude: String,
        @SerializedName("longitud") val longitude: String
    ) {
        fun toJson(): String = Gson().toJson(this)
    }

    data class Response(
        @SerializedName("cantidad") val quantity: Int,
        @SerializedName("accidente") val carAccidents: MapCarAccidentRemote?,
        @SerializedName("totales") val totals: List<MapTotalRemote>?
    ) {
        /**
         * Only the features of the accident collection are kept and its type string is dropped. A
         * null collection, null features or null totals each give an empty list rather than null.
         */
        fun toDataModel(): MapCarAccident {
            return MapCarAccident(
                quantity = quantity,
                carAccidents = carAccidents?.features?.map { it.toDataModel() } ?: listOf(),
                totals = totals?.map { it.toDataModel() } ?: listOf()
            )
        }

        /**
         * Each totals entry maps one to one, with its three counts copied unchanged.
         */
        data class MapTotalRemote(
            @SerializedName("totalaccidentes") val totalAccidents: Int,
            @SerializedName("totalfallecidos") val totalDeceased: Int,
            @SerializedName("totallesionados") val totalInjured: Int
        ) {
            fun toDataModel(): MapCarAccident.MapTotal {
                return MapCarAccident.MapTotal(
                    totalAccidents = totalAccidents,
                    totalDeceased = totalDeceased,
                    totalInjured = totalInjured
                )
            }
        }

        data class MapCarAccidentRemote(
            @SerializedName("type") val type: String?,
            @SerializedName("features") val features: List<MapFeatureRemote>?,
        ) {
            /**
             * Coordinates arrive and stay as strings; no numeric parsing happens here.
             */
            data class MapFeatureRemote(
                @SerializedName("type") val type: String?,
                @SerializedName("latitud") val latitude: String?,
                @SerializedName("longitud") val longitude: String?,
                @SerializedName("properties") val properties: PropertyRemote?
            ) {
                data class PropertyRemote(
                    @SerializedName("id_accidente") val accidentId: Int,
                    @SerializedName("color") val color: String?,
                    @SerializedName("flag_hoy") val isToday: Boolean
                )

                /**
                 * Fills gaps with defaults. Null latitude or longitude becomes an empty string. A
                 * null properties object gives accidentId 0, color "#FF000000" and isToday false.
                 */
                fun toDataModel(): MapCarAccident.MapCarAccidentFeature {
                    return MapCarAccident.MapCarAccidentFeature(
                        latitude = latitude.orEmpty(),
                        longitude = longitude.orEmpty(),
                        accidentId = properties?.accidentId ?: 0,
                        color = properties?.color ?: "#FF000000",
                        isToday = properties?.isToday ?: false
                    )
                }
            }
        }
    }

}
