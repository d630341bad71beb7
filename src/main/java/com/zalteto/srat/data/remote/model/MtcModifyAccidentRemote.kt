/*
 * Models the body sent to and read back from a remote service when an existing traffic accident
 * record is modified. Request carries the accident fields plus a nested list of FileRequest
 * attachments. Its toJson method turns it into a JSON string whose keys come from the
 * SerializedName annotations rather than the Kotlin property names. Response holds the single
 * integer the service returns under the resultado key.
 */
package com.zalteto.srat.data.remote.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class MtcModifyAccidentRemote {

    /**
     * Fields that default to 0 are written as 0 when the caller omits them. Nullable fields left
     * null are dropped from the JSON entirely, since a default Gson instance skips nulls.
     */
    data class Request (
        @SerializedName("id_accidente_transito")
        val carAccidentId: Int,
        @SerializedName("cod_accidente_transito")
        val carAccidentCode: String,
        @SerializedName("fecha_registro")
        val insertDate: String,
        @SerializedName("hora_registro")
        val insertTime: String,
        @SerializedName("id_clase_accidente")
        val accidentTypeId: Int,
        @SerializedName("otro_clase_accidente")
        val otherAccidentType: String,
        @SerializedName("direccion")
        val address: String,
        @SerializedName("detalle_hechos")
        val factDetails: String,
        @SerializedName("es_por_mapa")
        val isByMap: Boolean,
        @SerializedName("latitud")
        val latitude: Double,
        @SerializedName("longitud")
        val longitude: Double,
        @SerializedName("iddpto")
        val departmentId: String,
        @SerializedName("idprov")
        val provinceId: String,
        @SerializedName("iddist")
        val districtId: String,
        @SerializedName("activo")
        val isActive: Boolean,
        @SerializedName("id_comisaria")
        val stationPoliceId: Int,
        @SerializedName("secuencia_accidente")
        val secuencia_accidente : String?,
        @SerializedName("objeto_fijo")
        val objeto_fijo : String?,
        @SerializedName("referencia")
        val referencia : String?,
        @SerializedName("usuario_modificacion")
        val usuario_modificacion : String?,

        @SerializedName("archivos")
        val filesRequest: List<FileRequest>?,
        @SerializedName("usuario_propietario")
        val usuario_propietario : String?,
        @SerializedName("id_tipo_accidente")
        val id_tipo_accidente : Int = 0,
        @SerializedName("id_causa_preliminar")
        val id_causa_preliminar : Int = 0,
        @SerializedName("otro_causa_preliminar")
        val otro_causa_preliminar : String?,
        @SerializedName("id_condicion_climatologica")
        val id_condicion_climatologica : Int = 0,

    ) {

        // Each entry becomes one object in the archivos array. A null filesRequest leaves that
        // array out instead of sending an empty one.
        data class FileRequest (
            @SerializedName("id_accidente_transito_archivo")
            val carAccidentFileId: Int,
            @SerializedName("nombre_documento")
            val documentName: String,
            @SerializedName("nombre_documento_original")
            val originalDocumentName: String,
            @SerializedName("descripcion")
            val fileDescription: String,
            @SerializedName("activo")
            val isActive: Boolean,
            @SerializedName("usuario_creacion")
            val userCreation: String
        )

        fun toJson(): String {

            /**
             * A fresh default Gson is built on every call, so no custom adapters, pretty printing
             * or null serialization apply. The nested FileRequest list is serialized along with
             * the rest of the request.
             */
            val gson = Gson()
            val json = gson.toJson(this)
            return json
        }

    }

    data class Response (
        @SerializedName("resultado")
        val result: Int
    )
}
