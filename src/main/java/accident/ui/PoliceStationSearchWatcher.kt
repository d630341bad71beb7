package accident.ui

import android.text.Editable
import android.text.TextWatcher

internal class PoliceStationSearchWatcher(private val fragment: PoliceStationFragment) : TextWatcher {
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
  override fun afterTextChanged(s: Editable?) {
    // One or two characters never trigger filtering, so shortening the text keeps the last
    // filtered list.
    if (s.toString().length > 2) {
      // only call the filter if the text has more than 2 characters
      fragment.policeStationAdapter.filter.filter(s.toString())
    }
  }
}
