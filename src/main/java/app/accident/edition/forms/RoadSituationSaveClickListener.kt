/*
 * Validates and submits the road situation form. On click it gathers the required fields, adding
 * the other-road-type field when the road type resolves to id 9, and stops with a toast if any of
 * them is blank. Otherwise it maps each field's text to a spinner item id and, depending on
 * args.isNew, launches either the register call or the update call on the view model's scope.
 */
package app.accident.edition.forms

import android.view.View
import androidx.lifecycle.viewModelScope
import app.accident.databinding.FragmentAccidentNewRoadSituationBinding
import app.accident.insert.InsertRoadSituationParams
import app.accident.insert.UpdateRoadSituationParams
import app.core.util.findIdByDescription
import app.core.util.getEditTextValue
import app.core.util.launch
import app.core.util.showToast
import com.google.android.material.textfield.TextInputEditText
import com.zalteto.srat.presentation.widget.SpinnerView
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewRoadSituationFragment

class RoadSituationSaveClickListener(
  val binding: FragmentAccidentNewRoadSituationBinding,
  val fragment: AccidentNewRoadSituationFragment
) : View.OnClickListener {

  override fun onClick(view: View) {
    val inputsToCheck = ArrayList<TextInputEditText>().apply {
      add(fragment.binding.edtRoadType)
      add(fragment.binding.edtUrbanZone)
      add(fragment.binding.edtWalkability)

      // The id comes from matching the field's text against item descriptions, so a road type text
      // that matches no item gives 0 and leaves the extra field optional.
      val roadType = fragment.binding.edtRoadType.getSpinnerId(
        listItems = fragment.viewModel.secondItems,
        resName = "edtRoadType"
      )
      // Road type 9 requires the "other road type" text as well
      if (roadType == 9) {
        add(fragment.binding.edtOtherRoadType)
      }
    }

    // Text is trimmed first, so input made only of whitespace counts as missing.
    val formIsInvalid = inputsToCheck.any { it.text.toString().trim().isBlank() }
    if (formIsInvalid) {
      fragment.showToast("Revise los campos obligatorios")
      return
    }

    // This is an empty string unless the road type is 9, so text left in a hidden other-road-type
    // field is never sent.
    val otherRoadType: String = when {
      binding.edtRoadType.getSpinnerId(
        listItems = fragment.viewModel.secondItems,
        resName = "edtRoadType"
      ) == 9 -> binding.edtOtherRoadType.getEditTextValue("edtOtherRoadType")
      else -> ""
    }

    if (fragment.args.isNew) {
      // Road types are looked up in secondItems, zones in thirdItems and walkability in
      // firstItems, and any unmatched text becomes id 0.
      val params = InsertRoadSituationParams(
        carAccidentId = fragment.args.carAccidentId,
        roadTypeId = binding.edtRoadType.getSpinnerId(
          listItems = fragment.viewModel.secondItems,
          resName = "edtRoadType"
        ),
        otherRoadType = otherRoadType,
        zoneTypeId = binding.edtUrbanZone.getSpinnerId(
          listItems = fragment.viewModel.thirdItems,
          resName = "edtUrbanZone"
        ),
        walkabilityTypeId = binding.edtWalkability.getSpinnerId(
          listItems = fragment.viewModel.firstItems,
          resName = "edtWalkability"
        )
      )

      val viewModel = fragment.viewModel

      // The listener neither awaits this call nor navigates afterwards.
      launch(viewModel.viewModelScope) {
        viewModel.registerRoadSituationCoroutine(params)
      }
    } else {
      // The update takes both ids from the existing record in args; when road is null the click
      // ends here with no save and no toast.
      fragment.args.road?.let {
        val params = UpdateRoadSituationParams(
          roadSituationId = it.roadSituationId,
          carAccidentId = it.carAccidentId,
          roadTypeId = binding.edtRoadType.getSpinnerId(
            listItems = fragment.viewModel.secondItems,
            resName = "edtRoadType"
          ),
          otherRoadType = otherRoadType,
          zoneTypeId = binding.edtUrbanZone.getSpinnerId(
            listItems = fragment.viewModel.thirdItems,
            resName = "edtUrbanZone"
          ),
          walkabilityTypeId = binding.edtWalkability.getSpinnerId(
            listItems = fragment.viewModel.firstItems,
            resName = "edtWalkability"
          ),
          isActive = true
        )

        val viewModel = fragment.viewModel

        launch(viewModel.viewModelScope) {
          viewModel.updateRoadSituationCoroutine(params)
        }
      }
    }
  }
}

/** Id of the item of [listItems] named by this field's text, 0 when none; [resName] names the field. */
private fun TextInputEditText.getSpinnerId(listItems: List<SpinnerView.Item>, resName: String): Int =
  listItems.findIdByDescription(text) ?: 0
