/*
 * Writes the time picked in a TimePickerDialog into the step-3 fragment's time input as 24-hour
 * HH:mm text.
 */
package accident.ui

import android.app.TimePickerDialog
import android.widget.TimePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TimeSetListener(private val fragment: NewAccidentStep3Fragment) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // Only the hour and minute are set on the current calendar, and the format ignores the
        // date part. For example, hour 9 and minute 5 give 09:05.
        val c = Calendar.getInstance()
        c[Calendar.HOUR_OF_DAY] = hourOfDay
        c[Calendar.MINUTE] = minute

        val formatTime = SimpleDateFormat("HH:mm", Locale.getDefault())
        fragment.binding.timeInput.setText(formatTime.format(c.time))
    }
}
