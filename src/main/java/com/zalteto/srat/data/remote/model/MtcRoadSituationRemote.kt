/*
 * Models the request and response bodies for looking up road situations by accident id. Request
 * serializes itself to JSON with Gson. Response holds a nullable list of entries, and each entry
 * converts to the driver-side RoadSituation. Gson fills fields by their @SerializedName strings,
 * so those strings must match the payload keys.
 */
package com.zalteto.srat.data.remote.model

import app.mtc.driver.RoadSituation
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class MtcRoadSituationRemote {
    data class Request(
        @SerializedName("id_accidente_transito")
        val cardAccidentId: Int
    ) {
        /**
         * A new Gson is built on each call, and it writes keys from the annotations, so Request(5)
         * yields {"id_accidente_transito":5}.
         */
        fun toJson() : String {
            return Gson().toJson(this)
        }
    }

    /**
     * The list is null when the key is absent, so callers must handle null as well as an empty
     * list.
     */
    data class Response(
        @SerializedName("listaconductorvehiculo")
        val roadSituations: List<RoadSituationRemote>?
    ) {
        data class RoadSituationRemote(
            @SerializedName("id_situacion_via")
            val roadSituationId: Int,
            @SerializedName("id_accidente_transito")
            val carAccidentId: Int,
            @SerializedName("id_tipo_via")
            val roadTypeId: Int,
            @SerializedName("via")
            val road: String?,
            @SerializedName("id_tipo_zona")
            val zoneTypeId: Int,
            @SerializedName("zona")
            val zone: String?,
            @SerializedName("id_tipo_transitabilidad")
            val walkabilityTypeId: Int,
            @SerializedName("transitabilidad")
            val walkability: String?,
            @SerializedName("activo")
            val isActive: Boolean,
            @SerializedName("otro_tipo_via")
            val otherRoadType: String?
        ) {
            fun toDataModel(): RoadSituation {
                // Arguments are positional, so their order must follow RoadSituation's
                // constructor. Nullable text becomes empty, while ids and isActive pass through,
                // defaulting to 0 or false when missing from the payload.
                return RoadSituation(
                    this.roadSituationId,
                    this.carAccidentId,
                    this.roadTypeId,
                    this.road ?: "",
                    this.zoneTypeId,
                    this.zone ?: "",
                    this.walkabilityTypeId,
                    this.walkability ?: "",
                    this.isActive,
                    this.otherRoadType ?: ""
                )
            }
        }
    }
}
