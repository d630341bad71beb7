/*
 * Opens a picker over viewModel.eighthItems anchored at edtSoatCompany. After each pick it shows
 * or hides the extra company input according to the chosen code, so that input follows the latest
 * selection.
 */
package app.accident.edition.forms

import android.view.View
import app.accident.databinding.FragmentAccidentNewInvolvedVehicleBinding
import app.core.util.showSpinnerPicker
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewInvolvedVehicleFragment

class SoatCompanyClickListener(
    private val binding: FragmentAccidentNewInvolvedVehicleBinding,
    private val fragment: AccidentNewInvolvedVehicleFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(fragment) {
            with(binding) {
                showSpinnerPicker(
                    items = viewModel.eighthItems,
                    hint = getString(R.string.soat_company_hint),
                    view = edtSoatCompany
                ) {
                    // The code is parsed with toInt, so a code that is not numeric throws
                    // NumberFormatException inside the callback.
                    val soatCompany = it.code.toInt()

                    // Example: picking code 7 shows textInputLayoutOtherSoatCompany. Picking code
                    // 3 afterwards sets it back to GONE, which removes it from the layout.
                    textInputLayoutOtherSoatCompany.visibility = if (soatCompany == 7) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        }
    }
}
