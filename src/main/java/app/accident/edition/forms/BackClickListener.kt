/*
 * Click handler that moves the given fragment's navigation up one level with navigateUp, ignoring
 * the clicked view.
 */
package app.accident.edition.forms

import android.view.View
import androidx.navigation.fragment.findNavController
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewInvolvedVehicleFragment

class BackClickListener(
    val fragment: AccidentNewInvolvedVehicleFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.findNavController().navigateUp()
    }
}
