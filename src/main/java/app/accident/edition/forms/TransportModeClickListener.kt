/*
 * Opens a picker over viewModel.fourthItems anchored at edtTransportMode. After each pick it shows
 * the extra transport-mode input only for one code and hides it for every other code, so the
 * input's visibility always follows the latest selection.
 */
package app.accident.edition.forms

import android.view.View
import app.accident.databinding.FragmentAccidentNewInvolvedVehicleBinding
import app.core.util.showSpinnerPicker
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewInvolvedVehicleFragment

class TransportModeClickListener(
    private val binding: FragmentAccidentNewInvolvedVehicleBinding,
    private val fragment: AccidentNewInvolvedVehicleFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(fragment) {
            with(binding) {
                showSpinnerPicker(
                    items = viewModel.fourthItems,
                    hint = getString(R.string.transport_mode_hint),
                    view = edtTransportMode
                ) {
                    // toInt throws NumberFormatException if the selected code is not numeric.
                    val otherTransportMode = it.code.toInt()

                    // Example: a code of 16 gives VISIBLE. Any other code, such as 4, gives GONE,
                    // so the input also takes no space in the layout.
                    textInputLayoutOtherTransportMode.visibility = if (otherTransportMode == 16) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        }
    }
}
