/*
 * Routes clicks from the fourth new-accident step to one of four actions chosen by kind. The
 * actions are going back, setting the view model's main or submit event, or opening a two-option
 * dialog whose buttons hand off to ImageSaveClickListener. Every valid kind casts owner to
 * NewAccidentStep4Fragment, and a kind outside 0 to 3 throws when clicked.
 */
package unnamed

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import accident.ui.NewAccidentStep4Fragment
import androidx.navigation.fragment.findNavController
import app.core.result.Event
import com.zalteto.srat.R

// One listener class shared by several buttons; kind picks the action.
class AccidentClickListener(val kind: Int, val owner: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (owner as NewAccidentStep4Fragment).findNavController().navigateUp()
            1 -> (owner as NewAccidentStep4Fragment).viewModel
                .mainEvent.value = Event(Unit)
            2 -> (owner as NewAccidentStep4Fragment).viewModel
                .submitEvent.value = Event(Unit)
            3 -> {
                val fragment = owner as NewAccidentStep4Fragment
                val dialog = Dialog(fragment.requireContext())
                val window = dialog.getWindow()
                window?.setBackgroundDrawable(ColorDrawable(0))
                dialog.requestWindowFeature(1)
                // Back presses cannot dismiss the dialog, and both button listeners are given the
                // dialog itself so they can act on it.
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.dialog_title_two_option)
                val yesButton = dialog.findViewById(R.id.btnYes) as Button
                val noButton = dialog.findViewById(R.id.btnNo) as Button
                // Kinds 0 and 1 on ImageSaveClickListener separate the yes and no buttons, and
                // both share the same fragment and dialog.
                yesButton.setOnClickListener(ImageSaveClickListener(0, fragment, dialog))
                noButton.setOnClickListener(ImageSaveClickListener(1, fragment, dialog))
                dialog.show()
            }
            else -> throw NullPointerException()
        }
    }
}
