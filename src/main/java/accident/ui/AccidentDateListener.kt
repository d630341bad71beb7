/*
 * Turns a date picked in a DatePickerDialog into dd/MM/yyyy text and stores it in the accident
 * fragment's view model. The text goes into mutableStatus when isStart is set, otherwise into
 * mutableTitle when isEnd is set.
 */
package accident.ui

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.zalteto.srat.presentation.ui.accident.AccidentFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AccidentDateListener(
	private val fragment: AccidentFragment,
	private val isStart: Boolean,
	private val isEnd: Boolean,
) : DatePickerDialog.OnDateSetListener {

	override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
		val calendar = Calendar.getInstance()
		calendar[Calendar.YEAR] = year
		calendar[Calendar.MONTH] = monthOfYear
		calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
		// isStart wins when both flags are true, and with neither flag set the picked date is
		// dropped. The picker's month is zero-based like Calendar.MONTH, so it is copied
		// unchanged.
		if (isStart) {
			val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
			fragment.viewModel.mutableStatus.value = simpleDateFormat.format(calendar.time)
		} else if (isEnd) {
			val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
			fragment.viewModel.mutableTitle.value = simpleDateFormat.format(calendar.time)
		}
	}
}
