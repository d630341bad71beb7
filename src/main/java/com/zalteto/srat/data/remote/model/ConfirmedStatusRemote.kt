/*
 * Gson model of a confirmed status, converted to MtcConfirmedStatus.
 */
package com.zalteto.srat.data.remote.model

import app.mtc.driver.MtcConfirmedStatus
import com.google.gson.annotations.SerializedName

data class ConfirmedStatusRemote(
    @SerializedName("id_estado_confirmado")
    val confirmedStatusId: Int,
    @SerializedName("descripcion")
    val description: String?,
) {
    /**
     * Null descriptions become a fixed Spanish placeholder, so the mapped model always carries
     * text.
     */
    fun toDataModel() = MtcConfirmedStatus(
        confirmedStatusId = confirmedStatusId,
        description = description ?: "Sin descripci\u00f3n",
    )
}
