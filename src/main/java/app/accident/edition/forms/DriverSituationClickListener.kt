/*
 * When the situation field is clicked, opens a picker of the view model's driver situation items,
 * bound to that field.
 */
package app.accident.edition.forms

import android.view.View
import app.accident.databinding.FragmentAccidentNewDriverBinding
import app.core.util.showSpinnerPicker
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewDriverFragment

class DriverSituationClickListener constructor(
    private val binding: FragmentAccidentNewDriverBinding,
    private val fragment: AccidentNewDriverFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment).run {
            showSpinnerPicker(
                items = viewModel.driverSituationItems,
                hint = getString(R.string.driver_situation_hint),
                view = binding.edtDriverSituation
            ) {
                // Runs after each selection, so the fragment refreshes its hints for the new
                // situation.
                updateHints()
            }
        }
    }
}
