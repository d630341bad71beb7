/*
 * Mirrors each over-thirty-days value into the fragment's checkbox and logs it; the values must be
 * Booleans, or the cast throws.
 */
package app.accident.form

import androidx.lifecycle.Observer
import timber.log.Timber

class Over30DaysObserver<T>(val fragment: BaseFilterSheetFragment) : Observer<T> {
    override fun onChanged(it: T) {
        val flag = it as Boolean
        Timber.d("flag: $flag")
        with(fragment.binding) {
            ckbOver30days.isChecked = flag
        }
    }

}
