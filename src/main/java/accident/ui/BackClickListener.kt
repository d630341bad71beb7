/*
 * Click handler that moves the fragment's navigation back one level through its NavController.
 */
package accident.ui

import android.view.View
import androidx.navigation.fragment.NavHostFragment

class BackClickListener(val fragment: AccidentLocationFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
