/*
 * Shows each observed police station name in the fragment's tvMessage view.
 */
package accident.flow

import androidx.lifecycle.Observer

class PoliceStationNameObserver(private val fragment: AccidentInformationFragment) : Observer<String> {
    override fun onChanged(t: String?) {
        fragment.binding.tvMessage.text = t
    }
}
