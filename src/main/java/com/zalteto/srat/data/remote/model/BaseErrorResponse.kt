/*
 * Gson model for an error body with nullable error and error_description fields.
 */
package com.zalteto.srat.data.remote.model

import com.google.gson.annotations.SerializedName

data class BaseErrorResponse(
    @SerializedName("error")
    val error: String?,
    @SerializedName("error_description")
    val description: String?,
)
