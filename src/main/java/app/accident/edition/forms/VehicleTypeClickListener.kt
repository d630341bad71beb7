package app.accident.edition.forms

import android.view.View
import app.accident.databinding.SettingsFormBinding
import app.helpers.AppHelpers
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewInvolvedVehicleFragment

class VehicleTypeClickListener(
    private val binding: SettingsFormBinding,
    private val fragment: AccidentNewInvolvedVehicleFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(fragment) {
            with(binding) {
                AppHelpers.showSpinnerDialog(
                    fragment = fragment,
                    list = viewModel.firstItems,
                    hintKey = getString(R.string.vehicle_type_hint),
                    anchorView = settingSixteenInput
                ) {
                    // The item code must parse as an integer, or toInt throws
                    // NumberFormatException.
                    val vehicleType = it.code.toInt()

                    // Code 21 reveals the extra type field, and any other pick hides it again.
                    otherVehicleTypeLayout.visibility = if (vehicleType == 21) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    // Code 10 shows both truck plate layouts together. Every other code hides
                    // them, so they never differ.
                    truckPlate1Layout.visibility = if (vehicleType == 10) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    truckPlate2Layout.visibility = if (vehicleType == 10) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        }
    }
}
