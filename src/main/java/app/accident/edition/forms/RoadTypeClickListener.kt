/*
 * Opens a picker over the view model's road types that writes the choice into edtRoadType, then
 * shows or hides the other-road-type input based on the chosen item's code.
 */
package app.accident.edition.forms

import android.view.View
import app.accident.databinding.FragmentAccidentNewRoadSituationBinding
import app.core.util.showSpinnerPicker
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewRoadSituationFragment

class RoadTypeClickListener(
  val binding: FragmentAccidentNewRoadSituationBinding,
  val fragment: AccidentNewRoadSituationFragment
) : View.OnClickListener {

  override fun onClick(view: View) {
    fragment.showSpinnerPicker(
      fragment.viewModel.secondItems,
      fragment.getString(R.string.accident_road_situation_road_type),
      binding.edtRoadType
    ) {
      binding.textInputLayoutOtherRoadType.apply {
        // Code 9 shows the field and any other choice hides it, which matches the id 9 rule the
        // save listener applies.
        visibility = when (it.code.toInt()) {
          9 -> View.VISIBLE
          else -> View.GONE
        }
      }
    }
  }
}
