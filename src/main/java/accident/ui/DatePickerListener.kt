/*
 * Turns the date picked in a DatePickerDialog into day/month/year text in the step-3 fragment's
 * date input, using a fresh Calendar on each pick.
 */
package accident.ui

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class DatePickerListener(private val fragment: NewAccidentStep3Fragment) : DatePickerDialog.OnDateSetListener {
  override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
    // The month arrives zero-based, as Calendar.MONTH expects, so a month value of 4 formats as
    // 05.
    val newCalendar: Calendar = Calendar.getInstance()
    newCalendar.run {
      set(Calendar.YEAR, year)
      set(Calendar.MONTH, month)
      set(Calendar.DAY_OF_MONTH, day)
    }
    val dateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    // Update the date field
    fragment.binding.dateInput.setText(dateFormatter.format(newCalendar.time))
  }
}
