/*
 * Writes the date picked in a DatePickerDialog into a text field as day/month/year.
 */
package app.ui.helpers

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.google.android.material.textfield.TextInputEditText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DateSetListener(
    private val dateField: TextInputEditText
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        // The picker's month is zero-based, as Calendar.MONTH expects, so it is passed through
        // unchanged.
        calendar.apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
        }
        // For example, day 5 with month index 2 gives "05/03/" followed by the four-digit year.
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        dateField.setText(sdf.format(calendar.time))
    }
}
