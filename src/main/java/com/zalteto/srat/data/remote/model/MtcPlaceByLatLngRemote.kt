/*
 * Models a lookup from a coordinate pair to a place. Request is serialized to JSON with Gson under
 * the remote keys latitud and longitud. The parsed Response is then turned into the app's
 * PlaceByLatLng.
 */
package com.zalteto.srat.data.remote.model

import app.mtc.driver.PlaceByLatLng
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class MtcPlaceByLatLngRemote {

    data class Request(
        @SerializedName("latitud") val latitude: Double,
        @SerializedName("longitud") val longitude: Double
    ) {
        fun toJson(): String = Gson().toJson(this)
    }

    data class Response(
        @SerializedName("iddpto") val departmentId: String,
        @SerializedName("nombdep") val department: String?,
        @SerializedName("idprov") val provinceId: String,
        @SerializedName("nombprov") val province: String?,
        @SerializedName("iddist") val districtId: String,
        @SerializedName("nombdist") val district: String?,
        @SerializedName("mensaje") val message: String?
    ) {
        /**
         * Null names become empty strings while the three ids pass through unchanged; message is
         * parsed but not copied into PlaceByLatLng.
         */
        fun toDataModel(): PlaceByLatLng = PlaceByLatLng(
            departmentId = departmentId,
            department = department ?: "",
            provinceId = provinceId,
            province = province ?: "",
            districtId = districtId,
            district = district ?: ""
        )
    }
}
