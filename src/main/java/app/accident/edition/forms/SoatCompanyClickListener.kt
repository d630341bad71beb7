package app.accident.edition.forms

import android.view.View
import app.accident.databinding.SettingsFormBinding
import app.helpers.AppHelpers
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewInvolvedVehicleFragment

class SoatCompanyClickListener(
    private val binding: SettingsFormBinding,
    private val fragment: AccidentNewInvolvedVehicleFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(fragment) {
            with(binding) {
                AppHelpers.showSpinnerDialog(
                    fragment = fragment,
                    list = viewModel.eighthItems,
                    hintKey = getString(R.string.soat_company_hint),
                    anchorView = settingTenInput
                ) {
                    // Codes from eighthItems must parse as integers, or toInt throws.
                    val soatCompany = it.code.toInt()

                    // Only code 7 reveals the other-company field; picking anything else hides it
                    // again.
                    otherSoatCompanyLayout.visibility = if (soatCompany == 7) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        }
    }
}
