package app.accident.edition.forms

import android.view.View
import app.accident.databinding.SettingsFormBinding
import app.helpers.AppHelpers
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewInvolvedVehicleFragment

class VehicleSituationClickListener(
    private val binding: SettingsFormBinding,
    private val fragment: AccidentNewInvolvedVehicleFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(fragment) {
            with(binding) {
                // Opens the picker over sixthItems, anchored at settingFifteenInput. Unlike the
                // sibling listeners, a selection here changes no layout visibility.
                AppHelpers.showSpinnerDialog(
                    fragment = fragment,
                    list = viewModel.sixthItems,
                    hintKey = getString(R.string.vehicle_situation_hint),
                    anchorView = settingFifteenInput
                ) {
                    // The selected item itself is not used here
                    vehicleViewModel
                }
            }
        }
    }
}
