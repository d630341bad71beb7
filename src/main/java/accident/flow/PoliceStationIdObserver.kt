package accident.flow

import androidx.lifecycle.Observer

/**
 * Copies the police station id picked in the search sheet into the fragment, which passes it to
 * each accident update.
 */
class PoliceStationIdObserver(private val fragment: AccidentInformationFragment) : Observer<Int> {
    override fun onChanged(t: Int) {
        fragment.policeStationId = t
    }
}
