package app.accident.form

import android.app.DatePickerDialog
import android.view.View
import androidx.fragment.app.FragmentManager
import java.util.Calendar
import java.util.Locale

/**
 * Date picker of the filter sheet: shows a date dialog set to today and hands the picked date on
 * as dd/MM/yyyy.
 */
object DatePicker {

    fun showSingleDatePicker(fragmentManager: FragmentManager, view: View, onPick: (String) -> Unit) {
        val calendar = Calendar.getInstance()
        DatePickerDialog(
            view.context,
            { _, year, month, day -> onPick(String.format(Locale.US, "%02d/%02d/%04d", day, month + 1, year)) },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }
}
