package accident.ui

import androidx.lifecycle.Observer

internal class PoliceStationIdObserver(private val fragment: NewAccidentStep3Fragment) : Observer<Int> {
  override fun onChanged(t: Int?) {
    // Null is stored as is and clears any picked police station id.
    fragment.policeStationId = t
  }
}
