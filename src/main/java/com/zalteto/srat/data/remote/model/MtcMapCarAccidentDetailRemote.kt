/*
 * Models one request and one response for a car-accident detail lookup, and maps the response to
 * the app's MapCarAccidentDetail. The Request is turned into JSON whose keys come from its
 * SerializedName annotations. The Response takes the server's JSON field names the same way, and
 * toDataModel then reduces it to the few fields the app keeps.
 */
package com.zalteto.srat.data.remote.model

import app.mtc.driver.MapCarAccidentDetail
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Holds no state of its own and only groups the nested Request and Response types.
 */
class MtcMapCarAccidentDetailRemote {

    data class Request(
        @SerializedName("id_accidente_transito")
        val carAccidentId: Int,
    ) {
        /**
         * A fresh Gson writes the annotated key instead of the property name, so an id of 42
         * becomes {"id_accidente_transito":42}.
         */
        fun toJson() : String {
            return Gson().toJson(this)
        }
    }

    data class Response(
        @SerializedName("id_accidente_transito")
        val carAccidentId: Int,
        @SerializedName("cod_accidente_transito")
        val carAccidentCode: String?,
        @SerializedName("fecha_registro")
        val registrationDate: String?,
        @SerializedName("hora_registro")
        val registrationTime: String?,
        @SerializedName("id_clase_accidente")
        val accidentTypeId : Int,
        @SerializedName("clase_accidente")
        val accidentType: String?,
        @SerializedName("direccion")
        val address: String?,
        @SerializedName("latitud")
        val latitude: String?,
        @SerializedName("longitud")
        val longitude: String?,
        @SerializedName("otro_clase_accidente")
        val otherAccidentType: String?,
        @SerializedName("iddpto")
        val departmentId: String?,
        @SerializedName("idprov")
        val provinceId: String?,
        @SerializedName("iddist")
        val districtId: String?,
        @SerializedName("cod_acc_transito_externo")
        val accidentCarExternalCode: String?,
        @SerializedName("detalle_hechos")
        val factDetail: String?,
        @SerializedName("departamento")
        val department: String?,
        @SerializedName("provincia")
        val province: String?,
        @SerializedName("distrito")
        val district: String?,
        @SerializedName("estado")
        val status: String?,
        @SerializedName("nro_fallecido")
        val deceasedNumber: String,
        @SerializedName("nro_lesionado")
        val injuredNumber: String,
        @SerializedName("nro_vehiculos")
        val vehiclesNumber: String,
    ) {
        // Only six of the response's fields are kept, passed by position, so their order must
        // match the MapCarAccidentDetail constructor. Each null string becomes "", so none of
        // these values is null.
        fun toDataModel() : MapCarAccidentDetail {
            return MapCarAccidentDetail(
                this.carAccidentId,
                this.accidentCarExternalCode ?: "",
                this.accidentType ?: "",
                this.factDetail ?: "",
                this.registrationDate ?: "",
                this.registrationTime ?: "",
            )
        }
    }

}
