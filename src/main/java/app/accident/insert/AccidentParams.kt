/*
 * Groups accident search filters, paging values and a km radius around optional coordinates into
 * one immutable value with generated equality.
 */
package app.accident.insert

data class AccidentParams(
    val id: String,
    val externalCode: String,
    val startDate: String?,
    val endDate: String?,
    val typeId: Int,
    val otherType: String,
    val take: Int,
    val index: Int,
    val order: Int,
    val profileId: Int,
    val upiatId: Int,
    val dptId: String,
    val provId: String,
    val distId: String,
    val radiusKm: Int,
    val latitude: String?,
    val longitude: String?
)
