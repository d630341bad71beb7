/*
 * Turns the date chosen in a date picker dialog into dd/MM/yyyy text in the fragment's birth date
 * field.
 */
package app.accident.edition.forms

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.core.util.formatDate
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewPassengerPedestrianFragment
import java.util.Calendar

class BirthDateListener(private val fragment: AccidentNewPassengerPedestrianFragment) :
    DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // The calendar starts at the current moment and only year, month and day are replaced. The
        // picker's zero-based month matches Calendar.MONTH, so it is stored unchanged.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        fragment.binding.edtBirthDate.setText(calendar.time.formatDate("dd/MM/yyyy"))
    }
}
