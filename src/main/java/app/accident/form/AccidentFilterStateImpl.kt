/*
 * Holds the accident filter as nine plain fields, each mirrored by a MutableLiveData that screens
 * observe. setFilter and reset rewrite every field, then call pushValues, which copies all of them
 * into their LiveData and fires the reset event last. The selection handlers write one field and
 * its LiveData and never touch the reset event. The plain fields are the source of truth, and a
 * LiveData only changes when one of these methods runs.
 */
package app.accident.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class AccidentFilterStateImpl : AccidentFilterState {
    /**
     * Starts at false, unlike the other value LiveData below. Those hold nothing until the first
     * push or handler call, so their observers are not called before then.
     */
    private val overThirtyDaysLive: MutableLiveData<Boolean> = MutableLiveData(false)
    private val departmentLive: MutableLiveData<String> = MutableLiveData()
    private val provinceLive: MutableLiveData<String> = MutableLiveData()
    private val districtLive: MutableLiveData<String> = MutableLiveData()
    /**
     * Current values; these initial values match the ones reset restores: radius 1, days 0, empty
     * strings and false.
     */
    private var accidentCode: String = ""
    private var radius: Int = 1
    private var days: Int = 0
    private var endDate: String = ""
    private var startDate: String = ""
    private var overThirtyDays: Boolean = false
    private val accidentCodeLive: MutableLiveData<String> = MutableLiveData()
    private val radiusLive: MutableLiveData<Int> = MutableLiveData()
    private val daysLive: MutableLiveData<Int> = MutableLiveData()
    private val startDateLive: MutableLiveData<String> = MutableLiveData()
    private val endDateLive: MutableLiveData<String> = MutableLiveData()
    private var departmentId: String = ""
    private var provinceId: String = ""
    private var districtId: String = ""
    /**
     * Starts holding Unit, so an observer that attaches before any push still receives one reset
     * event when it becomes active.
     */
    private val resetLive: MutableLiveData<Unit> = MutableLiveData(Unit)


    override fun getAccidentCode(): LiveData<String> = accidentCodeLive

    /**
     * Sets the reset event last, so a reset observer runs only after every other LiveData holds
     * its new value. Setting the same Unit again still notifies observers, because LiveData
     * dispatches on every setValue.
     */
    fun pushValues() {
        accidentCodeLive.value = accidentCode
        radiusLive.value = radius
        daysLive.value = days
        startDateLive.value = startDate
        endDateLive.value = endDate
        overThirtyDaysLive.value = overThirtyDays
        departmentLive.value = departmentId
        provinceLive.value = provinceId
        districtLive.value = districtId
        resetLive.value = Unit
    }

    override fun setFilter(
        accidentCode: String,
        radius: Int,
        days: Int,
        startDate: String,
        endDate: String,
        overThirtyDays: Boolean,
        departmentId: String,
        provinceId: String,
        districtId: String
    ) {
        this.accidentCode = accidentCode
        this.radius = radius
        this.days = days
        this.startDate = startDate
        this.endDate = endDate
        this.overThirtyDays = overThirtyDays
        this.departmentId = departmentId
        this.provinceId = provinceId
        this.districtId = districtId
        // Pushes only after all nine fields are written, so no LiveData receives a half-updated
        // set.
        pushValues()
    }

    override fun getStartDate(): LiveData<String> = startDateLive

    /**
     * Example: after setFilter with radius 5 and then onRadiusSelectedHandler(R_10), radius is 10
     * and no reset event fires; this call brings radius back to 1 and fires one.
     */
    override fun reset() {
        accidentCode = ""
        radius = 1
        days = 0
        startDate = ""
        endDate = ""
        overThirtyDays = false
        departmentId = ""
        provinceId = ""
        districtId = ""
        pushValues()
    }

    override fun getEndDate(): LiveData<String> = endDateLive

    override fun getRadius(): LiveData<Int> = radiusLive

    override fun getDays(): LiveData<Int> = daysLive

    override fun getOverThirtyDays(): LiveData<Boolean> = overThirtyDaysLive

    override fun department(): LiveData<String> = departmentLive

    override fun province(): LiveData<String> = provinceLive

    override fun district(): LiveData<String> = districtLive

    override fun getResetEvent(): LiveData<Unit> = resetLive

    /** Keeps the picked radius and sends it, without firing the reset event. */
    override fun onRadiusSelectedHandler(radius: RadiusKm) {
        this.radius = radius.value
        radiusLive.value = this.radius
    }

    // The pickers of the filter sheet: each keeps its pick and sends it, without firing the reset
    // event; the filter is applied by setFilter.
    override fun onAccidentTypeSelectedHandler(typeId: String) {
        // A type id that is not an integer string, such as an empty one, stores 0, the same value
        // that reset uses.
        days = typeId.toIntOrNull() ?: 0
        daysLive.value = days
    }

    override fun onDepartmentSelectedHandler(departmentId: String) {
        this.departmentId = departmentId
        departmentLive.value = departmentId
    }

    override fun onProvinceSelectedHandler(provinceId: String) {
        this.provinceId = provinceId
        provinceLive.value = provinceId
    }

    override fun onDistrictSelectedHandler(districtId: String) {
        this.districtId = districtId
        districtLive.value = districtId
    }

    override fun onStartDateSelectedHandler(date: String) {
        startDate = date
        startDateLive.value = date
    }

    override fun onEndDateSelectedHandler(date: String) {
        endDate = date
        endDateLive.value = date
    }

    override fun onClearFiltersHandler() = reset()
}
