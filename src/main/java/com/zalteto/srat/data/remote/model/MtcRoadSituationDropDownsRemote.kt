/*
 * Parses the reply that fills three road-situation drop-downs (walkability, via type and zone
 * type) and converts it into RoadSituationDropDowns. Response.toDataModel walks each list and
 * calls the matching item's toDataModel, so the nested classes each convert a single entry. The
 * shared NO_DESCRIPTION constant stands in for any entry whose description is missing.
 */
package com.zalteto.srat.data.remote.model

import app.mtc.driver.RoadSituationDropDowns
import com.google.gson.annotations.SerializedName

class MtcRoadSituationDropDownsRemote {

    data class Response(
        @SerializedName("tipotransitabilidad") val walkabilities: List<WalkabilityRemote>?,
        @SerializedName("tipovia") val viaTypes: List<ViaTypeRemote>?,
        @SerializedName("tipozona") val zoneTypes: List<ZoneTypeRemote>?
    ) {
        /**
         * A missing list becomes an empty list rather than null, e.g. a reply without tipozona
         * yields zoneTypes = emptyList() while the other two lists still map entry by entry.
         */
        fun toDataModel(): RoadSituationDropDowns {
            return RoadSituationDropDowns(
                walkabilities = walkabilities?.map { it.toDataModel() } ?: emptyList(),
                viaTypes = viaTypes?.map { it.toDataModel() } ?: emptyList(),
                zoneTypes = zoneTypes?.map { it.toDataModel() } ?: emptyList()
            )
        }

        /**
         * All three item kinds read their text from the same descripcion key; only the id key
         * differs between them.
         */
        data class WalkabilityRemote(
            @SerializedName("id_tipo_transitabilidad") val walkabilityTypeId: Int,
            @SerializedName("descripcion") val description: String?
        ) {
            /**
             * A null description arrives in the data model as NO_DESCRIPTION, so callers get a
             * non-null string for every entry.
             */
            fun toDataModel(): RoadSituationDropDowns.Walkability {
                return RoadSituationDropDowns.Walkability(
                    walkabilityTypeId = walkabilityTypeId,
                    description = description ?: NO_DESCRIPTION
                )
            }
        }

        data class ViaTypeRemote(
            @SerializedName("id_tipo_via") val viaTypeId: Int,
            @SerializedName("descripcion") val description: String?
        ) {
            fun toDataModel(): RoadSituationDropDowns.ViaType {
                return RoadSituationDropDowns.ViaType(
                    viaTypeId = viaTypeId,
                    description = description ?: NO_DESCRIPTION
                )
            }
        }

        data class ZoneTypeRemote(
            @SerializedName("id_tipo_zona") val zoneTypeId: Int,
            @SerializedName("descripcion") val description: String?
        ) {
            fun toDataModel(): RoadSituationDropDowns.ZoneType {
                return RoadSituationDropDowns.ZoneType(
                    zoneTypeId = zoneTypeId,
                    description = description ?: NO_DESCRIPTION
                )
            }
        }
    }

    companion object {
        /**
         * This text is used by all three item conversions whenever the reply gives no descripcion.
         */
        const val NO_DESCRIPTION = "Sin descripción"
    }

}
