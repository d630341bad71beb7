package app.accident.form

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * The filters picked in the filter sheet, handed on as a fragment result under
 * MapFilterFragment.FILTERS_KEY (blank fields are null).
 */
data class AccidentFilters(
    val accidentType: String?,
    val startDate: String?,
    val endDate: String?,
    val department: String?,
    val province: String?,
    val district: String?,
    val last30Days: Boolean,
    val filterColorMode: Int
) {
    fun toBundle(): Bundle = bundleOf(
        "accidentType" to accidentType,
        "startDate" to startDate,
        "endDate" to endDate,
        "department" to department,
        "province" to province,
        "district" to district,
        "last30Days" to last30Days,
        "filterColorMode" to filterColorMode
    )
}
