package accident.flow

import androidx.lifecycle.Observer

/**
 * Copies the latest retry count into the fragment, which passes it to each accident update.
 */
class IntegerObserver(private val fragment: AccidentInformationFragment) : Observer<Int> {
    override fun onChanged(t: Int) {
        fragment.retryCount = t
    }
}
