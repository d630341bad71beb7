/*
 * Defines the JSON shapes for one insert call. Request is serialized by Gson into a body whose
 * keys come from each SerializedName annotation, and its FileRequest entries are nested under
 * "archivos". Response holds the single integer read back from "resultado".
 */
package com.zalteto.srat.data.remote.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class MtcInsertAccidentRemote {
    /**
     * The defaulted parameters ("0" strings, false, empty strings) are still written when callers
     * leave them out, so those keys are always sent. The exception is a nullable one set to null
     * explicitly, which Gson's default settings omit from the output.
     */
    data class Request(
        @SerializedName("id_accidente_transito") val carAccidentId: Int,
        @SerializedName("cod_accidente_transito") val carAccidentCode: String,
        @SerializedName("cod_acc_transito_externo") val carAccidentExternalCode: String,
        @SerializedName("fecha_registro") val insertDate: String,
        @SerializedName("hora_registro") val insertTime: String,
        @SerializedName("id_clase_accidente") val accidentTypeId: Int,
        @SerializedName("otro_clase_accidente") val otherAccidentType: String,
        @SerializedName("direccion") val address: String,
        @SerializedName("detalle_hechos") val factDetails: String,
        @SerializedName("es_por_mapa") val isByMap: Boolean,
        @SerializedName("latitud") val latitude: Double,
        @SerializedName("longitud") val longitude: Double,
        @SerializedName("iddpto") val departmentId: String,
        @SerializedName("idprov") val provinceId: String,
        @SerializedName("iddist") val districtId: String,
        @SerializedName("activo") val isActive: Boolean,
        @SerializedName("usuario_creacion") val userCreation: String,
        @SerializedName("archivos") val filesRequest: List<FileRequest>?,
        @SerializedName("id_comisaria") val stationPoliceId: Int,
        @SerializedName("id_tipo_concesionaria") val typeOfConcessionaire: String = "0",
        @SerializedName("id_division_policial") val policeDivision: String = "0",
        @SerializedName("es_concesionario") val isDealer: Boolean = false,
        @SerializedName("objeto_fijo") val fixedObject: String? = "",
        @SerializedName("referencia") val reference: String? = "",
        @SerializedName("id_upiat") val idUpiat: String = "0",
        @SerializedName("secuencia_accidente") val accidentSecuence: String? = "",
    ) {
        // Builds a fresh default Gson on each call. Passing null for filesRequest drops "archivos"
        // from the JSON entirely, rather than sending an empty array.
        fun toJson(): String {
            return Gson().toJson(this)
        }

        // Each entry becomes one object in the "archivos" array, in list order.
        data class FileRequest(
            @SerializedName("id_accidente_transito_archivo") val carAccidentFileId: Int,
            @SerializedName("nombre_documento") val documentName: String,
            @SerializedName("nombre_documento_original") val originalDocumentName: String,
            @SerializedName("descripcion") val fileDescription: String,
            @SerializedName("activo") val isActive: Boolean,
            @SerializedName("usuario_creacion") val userCreation: String
        )
    }

    /**
     * When Gson maps the reply into this class, only "resultado" is read and any other keys are
     * ignored.
     */
    data class Response(
        @SerializedName("resultado") val result: Int
    )
}
