/*
 * Gson model of a document type, converted to MtcDocumentType.
 */
package com.zalteto.srat.data.remote.model

import app.mtc.driver.MtcDocumentType
import com.google.gson.annotations.SerializedName

data class DocumentTypeRemote(
    @SerializedName("id_tipo_documento")
    val documentTypeId: Int,
    @SerializedName("descripcion")
    val description: String?,
) {
    /**
     * Copies the id unchanged, and a null description falls back to the same placeholder that
     * confirmed statuses use.
     */
    fun toDataModel(): MtcDocumentType {
        return MtcDocumentType(
            documentTypeId = documentTypeId,
            description = description ?: "Sin descripci\u00f3n",
        )
    }
}
