/*
 * Maps a traffic-accident search between the app and a remote JSON service, with Gson's
 * SerializedName annotations giving the Spanish snake-case keys for each field. A Request is built
 * with search criteria (accident codes, date range, accident class, paging through take, index and
 * order, profile, administrative area, and a radius around a latitude and longitude) and turned
 * into a JSON string. The reply is read into a Response that holds a count and a list of
 * accidents. Each accident and its files are then turned into the non-null MtcCarAccident domain
 * model through toDataModel.
 */
package com.zalteto.srat.data.remote.model

import app.mtc.driver.MtcCarAccident
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Serves only as a namespace that groups the request and response shapes of one endpoint, so the
 * names stay clear of other remote models.
 */
class MtcCarAccidentRemote {

    /**
     * Only startDate, endDate, latitude and longitude may be null; every other criterion must be
     * given, even when it is not used.
     */
    data class Request(
        @SerializedName("cod_accidente_transito")
        val cardAccidentId: String,
        @SerializedName("cod_acc_transito_externo")
        val externalCarAccidentId: String,
        @SerializedName("fecha_inicial")
        val startDate: String?,
        @SerializedName("fecha_final")
        val endDate: String?,
        @SerializedName("id_clase_accidente")
        val carAccidentTypeId: Int,
        @SerializedName("otros_clase_accidente")
        val otherAccidentType: String,
        @SerializedName("take")
        val take: Int,
        @SerializedName("indice")
        val index: Int,
        @SerializedName("orden")
        val order: Int,
        @SerializedName("id_perfil")
        val profileId: Int,
        @SerializedName("id_upiat")
        val upiatId: Int,
        @SerializedName("iddpto")
        val departmentId: String,
        @SerializedName("idprov")
        val provinceId: String,
        @SerializedName("iddist")
        val districtId: String,
        @SerializedName("radio_km")
        val radiusKm: Int,
        @SerializedName("latitud")
        val latitude: String?,
        @SerializedName("longitud")
        val longitude: String?,
    ) {
        /**
         * A new default Gson is made on each call, and it leaves out fields that are null, so a
         * missing date range or position drops out of the JSON instead of being sent as null.
         */
        fun toJson(): String {
            return Gson().toJson(this)
        }
    }

    /**
     * The list is nullable because the reply may leave it out, so callers must handle null as well
     * as an empty list, and quantity is read separately from the list size.
     */
    data class Response(
        @SerializedName("cantidad")
        val quantity: Int,
        @SerializedName("listaaccidentetransito")
        val carAccidents: List<CarAccident>?
    ) {
        /**
         * Every reference field is nullable because the server may leave it out or send null, and
         * toDataModel swaps those nulls for defaults.
         */
        data class CarAccident(
            @SerializedName("id_accidente_transito")
            val carAccidentId: Int,
            @SerializedName("cod_acc_transito_externo")
            val externalCarAccidentCode: String?,
            @SerializedName("cod_accidente_transito")
            val internalCarAccidentCode: String?,
            @SerializedName("estado")
            val status: String?,
            @SerializedName("id_clase_accidente")
            val accidentTypeId: Int,
            @SerializedName("descripcion")
            val accidentTypeDescription: String?,
            @SerializedName("direccion")
            val accidentAddress: String?,
            @SerializedName("fecha_registro")
            val accidentDate: String?,
            @SerializedName("hora_registro")
            val accidentTime: String?,
            @SerializedName("latitud")
            val latitude: String?,
            @SerializedName("longitud")
            val longitude: String?,
            @SerializedName("detalle_hechos")
            val factDetail: String?,
            @SerializedName("codigohexcolor")
            val hexColor: String?,
            @SerializedName("distancia_km")
            val kmAway: Int,
            @SerializedName("departamento")
            val department: String?,
            @SerializedName("provincia")
            val province: String?,
            @SerializedName("distrito")
            val district: String?,
            @SerializedName("archivos")
            val files: List<File>?,
            @SerializedName("usuario_creacion")
            val userCreation: Int,
            @SerializedName("activo")
            val isActive: Boolean?,
            @SerializedName("id_comisaria")
            val policeStationId: Int?,
            @SerializedName("comisaria")
            val policeStation: String?,
            @SerializedName("cantidad_fallecido")
            val deceasedNumber: Int?,
            @SerializedName("cantidad_lesionado")
            val injuredNumber: Int?
        ) {
            // Null strings become "", null flags become false and null counts and the
            // police-station id become 0, while policeStation falls back to "-" and hexColor to a
            // fixed hex string. Only the first file is kept: a list [a, b] gives a's mapped model,
            // and a null or empty list gives a null file.
            fun toDataModel() = MtcCarAccident(
                carAccidentId = carAccidentId,
                externalCarAccidentCode = externalCarAccidentCode ?: "",
                internalCarAccidentCode = internalCarAccidentCode ?: "",
                status = status ?: "",
                accidentTypeId = accidentTypeId,
                accidentTypeDescription = accidentTypeDescription ?: "",
                accidentAddress = accidentAddress ?: "",
                accidentDate = accidentDate ?: "",
                accidentTime = accidentTime ?: "",
                latitude = latitude ?: "",
                longitude = longitude ?: "",
                factDetail = factDetail ?: "",
                hexColor = hexColor ?: "#FF000000",
                kmAway = kmAway,
                department = department ?: "",
                province = province ?: "",
                district = district ?: "",
                file = files?.map { it.toDataModel() }?.firstOrNull(),
                userCreation = userCreation,
                isActive = isActive ?: false,
                policeStationId = policeStationId ?: 0,
                policeStation = policeStation ?: "-",
                deceasedNumber = deceasedNumber ?: 0,
                injuredNumber = injuredNumber ?: 0
            )

            // Holds one attachment of an accident, with the document name, the original name, the
            // storage path and an active flag.
            data class File(
                @SerializedName("id_accidente_transito_archivo")
                val carAccidentFileId: Int,
                @SerializedName("nombre_documento")
                val documentName: String?,
                @SerializedName("nombre_documento_original")
                val originalDocumentName: String?,
                @SerializedName("descripcion")
                val fileDescription: String?,
                @SerializedName("activo")
                val isActive: Boolean?,
                @SerializedName("ruta_documento")
                val filePath: String?
            ) {
                // Follows the same rules as the accident mapping: null text becomes "" and a
                // missing isActive becomes false, so the MtcFile never holds nulls in these
                // fields.
                fun toDataModel() = MtcCarAccident.MtcFile(
                    carAccidentFileId = carAccidentFileId,
                    documentName = documentName ?: "",
                    originalDocumentName = originalDocumentName ?: "",
                    fileDescription = fileDescription ?: "",
                    isActive = isActive ?: false,
                    filePath = filePath ?: "",
                )
            }
        }
    }
}
