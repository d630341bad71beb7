package app.accident.state

import androidx.navigation.ui.AppBarConfiguration

// The given function is ignored; the answer is always false.
class AlwaysFalsePredicate constructor(fallback: Function0<*>?) : AppBarConfiguration.OnNavigateUpListener {
    /**
     * Reads no state, so every call gives the same answer.
     */
    override fun onNavigateUp(): Boolean {
        return false
    }
}
