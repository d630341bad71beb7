package app.accident.edition.forms

import android.text.InputType
import android.view.View
import app.accident.databinding.RegistrationFormBinding
import app.util.maxLength
import app.util.showSpinner
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewDriverFragment

class DocumentTypeClickListener constructor(
    private val binding: RegistrationFormBinding,
    private val fragment: AccidentNewDriverFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment).run {
            showSpinner(
                items = viewModel.documentTypeItems,
                hint = getString(R.string.document_type_hint),
                view = binding.emailInput
            ) {
                // The input is cleared first so a number entered for the previous document type
                // cannot exceed the new length limit.
                binding.lastNameInput.setText("")
                // Set InputType Number and Max Length Document Type
                if (it.code.toInt() != 1) {
                    binding.lastNameInput.maxLength(12)
                    binding.lastNameInput.inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                } else {
                    binding.lastNameInput.maxLength(8)
                    binding.lastNameInput.inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                }
            }
        }
    }
}
