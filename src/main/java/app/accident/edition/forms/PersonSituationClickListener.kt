/*
 * Opens a picker over the person view model's secondItems for the person situation field. Once an
 * item is chosen, it asks the fragment to refresh its field hints.
 */
package app.accident.edition.forms

import android.view.View
import app.accident.databinding.FragmentAccidentNewPassengerPedestrianOccupantBinding
import app.core.util.showSpinnerPicker
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewPassengerPedestrianFragment

class PersonSituationClickListener(
    private val binding: FragmentAccidentNewPassengerPedestrianOccupantBinding,
    private val fragment: AccidentNewPassengerPedestrianFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The lambda ignores the chosen item and only calls updateFieldHints.
        fragment.showSpinnerPicker(
            fragment.personViewModel.secondItems,
            fragment.getString(R.string.person_situation_hint),
            binding.edtPersonSituation
        ) { item ->
            fragment.updateFieldHints()
        }
    }
}
