package app.accident.form

import s0.o.c0

class Over30DaysObserver<T>(val fragment: BaseFilterSheetFragment) : c0<T> {
    override fun a(it: T) {
        // The cast throws ClassCastException if this observer gets a non-Boolean value.
        val flag = it as Boolean
        z0.a.a.a("flag: $flag")
        with(fragment.binding) {
            ckbOver30days.isChecked = flag
        }
    }

}
