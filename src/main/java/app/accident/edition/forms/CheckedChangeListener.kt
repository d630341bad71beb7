/*
 * Forwards each radio group selection to the driver fragment, which sets its firm point visibility
 * from the checked id.
 */
package app.accident.edition.forms

import android.widget.RadioGroup
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewDriverFragment

class CheckedChangeListener constructor(private val fragment: AccidentNewDriverFragment) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        fragment.updateFirmPointVisibility(checkedId)
    }
}
