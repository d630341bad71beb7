package app.accident.edition.forms

import android.view.View
import app.accident.databinding.FragmentAccidentNewInvolvedVehicleBinding
import app.core.util.showSpinnerPicker
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewInvolvedVehicleFragment

class VehicleSituationClickListener(
    private val binding: FragmentAccidentNewInvolvedVehicleBinding,
    private val fragment: AccidentNewInvolvedVehicleFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(fragment) {
            with(binding) {
                // Opens the picker over sixthItems, anchored at edtVehicleSituation. Unlike the
                // sibling listeners, a selection here changes no layout visibility.
                showSpinnerPicker(
                    items = viewModel.sixthItems,
                    hint = getString(R.string.vehicle_situation_hint),
                    view = edtVehicleSituation
                ) {
                    // The selected item itself is not used here; the hints follow the new situation
                    updateHints()
                }
            }
        }
    }
}
