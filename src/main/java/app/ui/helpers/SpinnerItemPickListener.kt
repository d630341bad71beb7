/*
 * Copies a picked option's description into a text field, clearing it for code 0, then passes the
 * item to the callback.
 */
package app.ui.helpers

import com.google.android.material.textfield.TextInputEditText
import com.zalteto.srat.presentation.widget.SpinnerView.Item
import app.picker.PickerBottomSheet
import timber.log.Timber

class SpinnerItemPickListener(
    private val textField: TextInputEditText,
    private val callback: (Item) -> Unit
) : PickerBottomSheet.OnOptionSelectedListener {

    override fun onOptionSelected(item: Item) {
        Timber.d("picked item code: ${item.code}")
        textField.setText(item.description)
        if (item.code.toInt() == 0) {   // code 0 leaves the field empty
            textField.setText("")
        }

        // The callback runs after the text is set, so it sees the field's final content.
        callback.invoke(item)
    }
}
