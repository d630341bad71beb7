package app.accident.edition.forms

import android.view.View
import app.accident.databinding.RegistrationFormBinding
import app.util.showSpinner
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewDriverFragment

class DriverSituationClickListener constructor(
    private val binding: RegistrationFormBinding,
    private val fragment: AccidentNewDriverFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment).run {
            showSpinner(
                items = viewModel.driverSituationItems,
                hint = getString(R.string.driver_situation_hint),
                view = binding.cityInput
            ) {
                // The hints are recomputed only after a driver situation has been picked from the
                // spinner, not when it is merely opened.
                updateHints()
            }
        }
    }
}
