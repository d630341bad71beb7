/*
 * When the observed value is true, opens the sign-in screen and finishes the current activity. A
 * false value does nothing, and so does a fragment with no activity.
 */
package app.home

import android.content.Intent
import com.zalteto.srat.presentation.ui.auth.SignInActivity
import com.zalteto.srat.presentation.ui.home.HomeFragment
import androidx.lifecycle.Observer

class LogoutObserver<T>(private val fragment: HomeFragment) : Observer<T> {
    override fun onChanged(it: T) {
        if (it as Boolean) {
            fragment.activity?.apply {
                startActivity(Intent(this, SignInActivity::class.java))
                finish()
            }
        }
    }

}
