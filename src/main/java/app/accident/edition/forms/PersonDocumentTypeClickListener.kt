/*
 * Opens a picker of document types and, once one is chosen, clears and reconfigures the document
 * number field. The chosen item's code decides the maximum length: code 1 allows 8 characters and
 * any other code allows 12. Every choice keeps numeric input. The choices come from the view
 * model's thirdItems, which SubmitPersonClickListener also uses to turn the document type text
 * back into an id.
 */
package app.accident.edition.forms

import android.text.InputType
import android.view.View
import app.accident.databinding.FragmentAccidentNewPassengerPedestrianOccupantBinding
import app.core.util.setMaxLength
import app.core.util.showSpinnerPicker
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewPassengerPedestrianFragment

class PersonDocumentTypeClickListener(
    private val binding: FragmentAccidentNewPassengerPedestrianOccupantBinding,
    private val fragment: AccidentNewPassengerPedestrianFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.showSpinnerPicker(
            fragment.personViewModel.thirdItems,
            fragment.getString(R.string.document_type_hint),
            binding.edtDocumentType
        ) { item ->
            binding.edtDocumentNumber.setText("")
            // The number is cleared before the new limit is set, so 12 digits typed for one type
            // cannot stay under an 8-character limit. toInt throws NumberFormatException when the
            // code is not numeric.
            when (item.code.toInt()) {
                1 -> {
                    binding.edtDocumentNumber.setMaxLength(8)
                    binding.edtDocumentNumber.inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                }

                else -> {
                    binding.edtDocumentNumber.setMaxLength(12)
                    binding.edtDocumentNumber.inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                }
            }
        }
    }
}
