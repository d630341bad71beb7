/*
 * Declares the filter state for the accident search. Getters expose each filter value as LiveData.
 * setFilter and reset replace every value together, the on...Handler methods change one value as
 * the user picks it, and getResetEvent signals a whole-state replacement.
 */
package app.accident.form

import androidx.lifecycle.LiveData

interface AccidentFilterState {
    fun getAccidentCode(): LiveData<String>
    /**
     * Replaces all nine filter values in one call, unlike the handlers below, each of which
     * changes a single value.
     */
    fun setFilter(
        accidentCode: String,
        radius: Int,
        days: Int,
        startDate: String,
        endDate: String,
        overThirtyDays: Boolean,
        departmentId: String,
        provinceId: String,
        districtId: String
    )

    fun getStartDate(): LiveData<String>
    fun reset()
    fun getEndDate(): LiveData<String>
    fun getRadius(): LiveData<Int>
    fun getDays(): LiveData<Int>
    fun getOverThirtyDays(): LiveData<Boolean>
    fun department(): LiveData<String>
    fun province(): LiveData<String>
    fun district(): LiveData<String>
    fun getResetEvent(): LiveData<Unit>
    fun onRadiusSelectedHandler(radius: RadiusKm)
    fun onAccidentTypeSelectedHandler(typeId: String)
    fun onDepartmentSelectedHandler(departmentId: String)
    fun onProvinceSelectedHandler(provinceId: String)
    fun onDistrictSelectedHandler(districtId: String)
    fun onStartDateSelectedHandler(date: String)
    fun onEndDateSelectedHandler(date: String)
    fun onClearFiltersHandler()
}
