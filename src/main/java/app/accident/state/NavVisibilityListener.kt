/*
 * Reacts to each navigation destination change by dismissing the soft keyboard and showing or
 * hiding the bottom navigation bar, reaching both through the activity held by the owner
 * callbacks.
 */
package app.accident.state

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.MainActivity.MainActivityCallbacks
import app.core.util.hideKeyboard

class NavVisibilityListener(val owner: MainActivityCallbacks) : NavController.OnDestinationChangedListener {

    public override fun onDestinationChanged(navController: NavController, destination: NavDestination, bundle: Bundle?) {
        // A new View is passed when nothing has focus, so hideKeyboard always gets a non-null
        // view.
        hideKeyboard(owner.activity, owner.activity.currentFocus?: View(owner.activity))
        // The bottom navigation is shown only on the top-level screens.
        owner.activity.binding.navigation.visibility = when (destination.id) {
            R.id.accidentFragment, R.id.homeFragment, R.id.infoFragment, R.id.mapFragment -> View.VISIBLE
            else -> View.GONE
        }
    }
}
