/*
 * Writes each observed name, null included, into the step-3 police-station input.
 */
package accident.ui

import androidx.lifecycle.Observer

internal class PoliceStationNameObserver(private val fragment: NewAccidentStep3Fragment) : Observer<String> {
  override fun onChanged(t: String?) {
    fragment.binding.policeStationInput.setText(t)
  }
}
