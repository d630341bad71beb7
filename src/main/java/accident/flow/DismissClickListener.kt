/*
 * Closes the dialog, navigates the fragment up one destination, then posts a new navigation Event
 * on the main activity view model.
 */
package accident.flow

import android.app.Dialog
import android.view.View
import app.core.result.Event
import androidx.navigation.fragment.findNavController

class DismissClickListener(
    private val fragment: AccidentInformationFragment,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        fragment.findNavController().navigateUp()
        fragment.mainActivityViewModel.navigation.value = Event(Unit)
    }
}
