/*
 * Opens a picker over viewModel.firstItems anchored at edtVehicleType. After each pick it sets the
 * visibility of three inputs from the chosen code: one extra vehicle-type input and two
 * truck-plate inputs. Each pick recomputes all three, so no input is left shown from an earlier
 * choice.
 */
package app.accident.edition.forms

import android.view.View
import app.accident.databinding.FragmentAccidentNewInvolvedVehicleBinding
import app.core.util.showSpinnerPicker
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewInvolvedVehicleFragment

class VehicleTypeClickListener(
    private val binding: FragmentAccidentNewInvolvedVehicleBinding,
    private val fragment: AccidentNewInvolvedVehicleFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(fragment) {
            with(binding) {
                showSpinnerPicker(
                    items = viewModel.firstItems,
                    hint = getString(R.string.vehicle_type_hint),
                    view = edtVehicleType
                ) {
                    // A code that is not numeric makes toInt throw NumberFormatException, and then
                    // none of the three visibilities below changes.
                    val vehicleType = it.code.toInt()

                    // Only code 21 shows the extra vehicle-type input.
                    textInputLayoutOtherVehicleType.visibility = if (vehicleType == 21) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    // Code 10 shows both truck-plate inputs together. Example: picking 10 and then
                    // 21 hides both plates and shows the extra type input instead.
                    textInputLayoutTruckPlate1.visibility = if (vehicleType == 10) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    textInputLayoutTruckPlate2.visibility = if (vehicleType == 10) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        }
    }
}
