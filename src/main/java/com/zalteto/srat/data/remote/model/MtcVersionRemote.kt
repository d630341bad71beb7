/*
 * Holds the Gson-parsed version-check reply and converts it with toDataModel into a VersionInfo,
 * replacing each missing field with an empty string.
 */
package com.zalteto.srat.data.remote.model

import com.google.gson.annotations.SerializedName
import app.mtc.driver.VersionInfo

class MtcVersionRemote {
    data class Response(
        @SerializedName("code") val code: String?,
        @SerializedName("message") val message: String?,
        @SerializedName("id_version") val idVersion: String?,
        @SerializedName("version") val version: String?
    ) {
        /**
         * idVersion is passed on as VersionInfo.id, and no null input reaches VersionInfo.
         */
        fun toDataModel() = VersionInfo(
            code = this.code ?: "",
            message = this.message ?: "",
            id = this.idVersion ?: "",
            version = this.version ?: ""
        )
    }
}
