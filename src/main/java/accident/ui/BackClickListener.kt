package accident.ui

import android.view.View

class BackClickListener(val fragment: AccidentLocationFragment) : View.OnClickListener {
    /**
     * The clicked view is ignored; only the fragment is used.
     */
    override fun onClick(view: View) {
        s0.h.b.e.s(fragment).k()
    }
}
