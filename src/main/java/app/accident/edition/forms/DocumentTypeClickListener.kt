/*
 * When the type field is clicked, opens a picker of document types. Once a type is chosen, it
 * resets the document number field to fit that type.
 */
package app.accident.edition.forms

import android.text.InputType
import android.view.View
import app.accident.databinding.FragmentAccidentNewDriverBinding
import app.core.util.setMaxLength
import app.core.util.showSpinnerPicker
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewDriverFragment

class DocumentTypeClickListener constructor(
    private val binding: FragmentAccidentNewDriverBinding,
    private val fragment: AccidentNewDriverFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment).run {
            showSpinnerPicker(
                items = viewModel.documentTypeItems,
                hint = getString(R.string.document_type_hint),
                view = binding.edtDocumentType
            ) {
                // Clears any number typed for the previous type, because its length may not fit
                // the new limit.
                binding.edtDocumentNumber.setText("")
                // Set InputType Number and Max Length Document Type
                if (it.code.toInt() != 1) {
                    binding.edtDocumentNumber.setMaxLength(12)
                    binding.edtDocumentNumber.inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                } else {
                    binding.edtDocumentNumber.setMaxLength(8)
                    binding.edtDocumentNumber.inputType =
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                }
            }
        }
    }
}
