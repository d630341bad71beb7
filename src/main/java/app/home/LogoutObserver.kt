package app.home

import android.content.Intent
import com.zalteto.srat.presentation.ui.auth.SignInActivity
import com.zalteto.srat.presentation.ui.home.HomeFragment
import s0.o.c0

class LogoutObserver<T>(private val fragment: HomeFragment) : c0<T> {
    override fun a(it: T) {
        // A false value does nothing. The cast throws ClassCastException for non-Boolean values.
        if (it as Boolean) {
            // Nothing happens when the fragment has no activity. finish() keeps back navigation
            // from returning here.
            fragment.activity?.apply {
                startActivity(Intent(this, SignInActivity::class.java))
                finish()
            }
        }
    }

}
