package accident.ui

import app.core.util.hideKeyboardFrom

import com.zalteto.srat.presentation.ui.accident.PoliceStationView

/**
 * The view model gets id_comisaria and comisaria before the sheet state changes.
 */
internal class PoliceStationSelectAction(private val fragment: PoliceStationFragment) : (PoliceStationView) -> Unit {
  override fun invoke(view: PoliceStationView) {
    // Store the selected option
    fragment.presenter.applyValue(view.id_comisaria, view.comisaria)
    hideKeyboardFrom(fragment)
    // Apply the sheet state now, or keep it until the behavior exists
    val behavior = fragment.behavior
    if (behavior != null) {
      // This is set now, or kept until the behavior exists.
      behavior.state = 5
    } else {
      fragment.pendingSheetState = 5
    }
  }
}
