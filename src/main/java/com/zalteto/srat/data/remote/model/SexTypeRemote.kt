/*
 * Parses a sex-type entry and converts it to SexType.
 */
package com.zalteto.srat.data.remote.model

import com.google.gson.annotations.SerializedName
import app.mtc.driver.SexType

data class SexTypeRemote(
    @SerializedName("id_tipo_sexo") val sexTypeId: Int,
    @SerializedName("descripcion") val description: String?
){
    /**
     * A null description gets a fixed text, not an empty string.
     */
    fun toDataModel() = SexType(
        id = this.sexTypeId,
        description = this.description ?: "Sin descripción"
    )
}
