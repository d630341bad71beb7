/*
 * Back button handler that leaves the road situation form by navigating up through the fragment's
 * NavController without saving.
 */
package app.accident.edition.forms

import android.view.View
import androidx.navigation.fragment.findNavController
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewRoadSituationFragment

class RoadSituationBackClickListener(
  val fragment: AccidentNewRoadSituationFragment
) : View.OnClickListener {

  override fun onClick(v: View) {
    fragment.findNavController().navigateUp()
  }
}
