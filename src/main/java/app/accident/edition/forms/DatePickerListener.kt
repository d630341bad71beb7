/*
 * Writes the date picked in the dialog into the fragment's birth date field as dd/MM/yyyy.
 */
package app.accident.edition.forms

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.core.util.formatDate
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewDriverFragment
import java.util.Calendar

class DatePickerListener constructor(private val fragment: AccidentNewDriverFragment) :
    DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        (Calendar.getInstance()).apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
            // The month stays zero-based as the dialog gives it, so year 1990, month 0 and day 5
            // become 05/01/1990.
            fragment.binding.edtBirthDate.setText(time.formatDate("dd/MM/yyyy"))
        }
    }
}
