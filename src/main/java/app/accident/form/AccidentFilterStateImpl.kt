package app.accident.form

import androidx.lifecycle.LiveData
import s0.o.b0

/**
 * Plain fields hold the current filter. Each is paired with a holder that pushValues fills from
 * it.
 */
class AccidentFilterStateImpl : AccidentFilterState {
    /**
     * Only this holder and resetLive get an initial argument. The others are built empty until
     * pushValues runs.
     */
    private val overThirtyDaysLive: b0<Boolean> = b0(false)
    private val departmentLive: b0<String> = b0()
    private val provinceLive: b0<String> = b0()
    private val districtLive: b0<String> = b0()
    private var accidentCode: String = ""
    private var radius: Int = 1
    private var days: Int = 0
    private var endDate: String = ""
    private var startDate: String = ""
    private var overThirtyDays: Boolean = false
    private val accidentCodeLive: b0<String> = b0()
    private val radiusLive: b0<Int> = b0()
    private val daysLive: b0<Int> = b0()
    private val startDateLive: b0<String> = b0()
    private val endDateLive: b0<String> = b0()
    private var departmentId: String = ""
    private var provinceId: String = ""
    private var districtId: String = ""
    private val resetLive: b0<Unit> = b0(Unit)


    override fun getAccidentCode(): LiveData<String> = accidentCodeLive

    /**
     * Sends every field, then resetLive. Because setFilter calls this too, reset-event observers
     * fire on every setFilter, not only on reset.
     */
    fun pushValues() {
        accidentCodeLive.j(accidentCode)
        radiusLive.j(radius)
        daysLive.j(days)
        startDateLive.j(startDate)
        endDateLive.j(endDate)
        overThirtyDaysLive.j(overThirtyDays)
        departmentLive.j(departmentId)
        provinceLive.j(provinceId)
        districtLive.j(districtId)
        resetLive.j(Unit)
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
        // All fields are assigned before anything is sent, so no holder gets a mix of old and new
        // values.
        pushValues()
    }

    override fun getStartDate(): LiveData<String> = startDateLive

    /**
     * The values here must match the field initializers. Otherwise a reset filter would differ
     * from a fresh one, for example radius 1 and days 0.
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
}
