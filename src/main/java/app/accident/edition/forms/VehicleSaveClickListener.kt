/*
 * Validates and saves the vehicle form when its button is clicked. onClick first gets the vehicle
 * situation id. Unless that id is 2, it gathers the required text fields, adding conditional ones
 * according to the selected type, company, transport mode and situation ids, and it stops with a
 * toast if any field is blank or rdGroupSutranGps has no selection. It then reads the dependent
 * "other" values and builds insert params when the args mark a new vehicle, or update params
 * otherwise. Finally it launches the matching use case in the view model's scope, copying every
 * emission into mutableCount.
 */
package app.accident.edition.forms

import android.view.View
import androidx.lifecycle.viewModelScope
import app.accident.databinding.FragmentAccidentNewInvolvedVehicleBinding
import app.accident.insert.InsertInvolvedVehicleParams
import app.accident.insert.UpdateInvolvedVehicleParams
import app.core.util.findCodeByDescription
import app.core.util.findIdByDescription
import app.core.util.getEditTextValue
import app.core.util.showToast
import com.google.android.material.textfield.TextInputEditText
import com.zalteto.srat.presentation.widget.SpinnerView
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewInvolvedVehicleFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * onClick validates through fragment.binding but reads the saved values through this binding, so
 * both must refer to the same inflated layout for the checked text and the saved text to agree.
 */
class VehicleSaveClickListener(
    private val binding: FragmentAccidentNewInvolvedVehicleBinding,
    private val fragment: AccidentNewInvolvedVehicleFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fragmentBinding = fragment.binding
        // countListMatches returns the matched item's id, or 0 when the text names no item in
        // sixthItems. Blank situation text therefore yields 0 and goes through the full check.
        val validEditTexts = fragmentBinding.countListMatches(
            fragmentBinding.edtVehicleSituation,
            "edtVehicleSituation",
            fragment.viewModel.sixthItems
        )

        var isValid = false

        // Vehicle situation 2 skips the required-field check
        if(validEditTexts != 2) {

            // These eight fields are required in every checked case; the blocks below append the
            // conditional ones before the blank test.
            val edTexts = mutableListOf<TextInputEditText>()
            edTexts.add(fragmentBinding.edtVehicleSituation)
            edTexts.add(fragmentBinding.edtVehicleType)
            edTexts.add(fragmentBinding.edtSoatStatus)
            edTexts.add(fragmentBinding.edtSoatCompany)
            edTexts.add(fragmentBinding.edtCitvStatus)
            edTexts.add(fragmentBinding.edtPlate)
            edTexts.add(fragmentBinding.edtBrand)
            edTexts.add(fragmentBinding.edtModel)

            // The other-company text field is required only when the selected edtSoatCompany item
            // has id 7, the same condition under which soatEmpresaAux reads it below.
            if(fragmentBinding.countListMatches(
                    fragmentBinding.edtSoatCompany,
                    "edtSoatCompany",
                    fragment.viewModel.eighthItems
                ) == 7
            ) {
                edTexts.add(fragmentBinding.edtOtherSoatCompany)
            }

            // Type id 21 requires the other-type text and type id 10 requires both truck plate
            // fields; since the field holds one id, at most one of these two blocks adds fields.
            if(fragmentBinding.countListMatches(
                    fragmentBinding.edtVehicleType,
                    "edtVehicleType",
                    fragment.viewModel.firstItems
                ) == 21
            ) {
                edTexts.add(fragmentBinding.edtOtherVehicleType)
            }

            if(fragmentBinding.countListMatches(
                    fragmentBinding.edtVehicleType,
                    "edtVehicleType",
                    fragment.viewModel.firstItems
                ) == 10
            ) {
                edTexts.add(fragmentBinding.edtTruckPlate1)
                edTexts.add(fragmentBinding.edtTruckPlate2)
            }

            // The transport fields are required for every situation id except 3, including 0 when
            // the situation text matches no item.
            if(fragmentBinding.countListMatches(
                    fragmentBinding.edtVehicleSituation,
                    "edtVehicleSituation",
                    fragment.viewModel.sixthItems
                ) != 3
            ) {
                edTexts.add(fragmentBinding.edtTransportMode)
                edTexts.add(fragmentBinding.edtModeStatus)
                edTexts.add(fragmentBinding.edtCirculationCard)
            }

            // The other-transport text is required only when the transport mode id is 16 and the
            // situation is not 3. Under situation 3 the mode fields are never required, so a mode
            // of 16 left in the field goes unchecked.
            if(
                fragmentBinding.countListMatches(
                    fragmentBinding.edtTransportMode,
                    "edtTransportMode",
                    fragment.viewModel.fourthItems
                ) == 16) {

                if(fragmentBinding.countListMatches(
                        fragmentBinding.edtVehicleSituation,
                        "edtVehicleSituation",
                        fragment.viewModel.sixthItems
                    ) != 3
                ) {
                    edTexts.add(fragmentBinding.edtOtherTransportMode)
                }
            }

            // Text made only of whitespace counts as empty after trim, so such a field fails the
            // check.
            val hasEmptyEditText: Boolean = edTexts.any {
                it.text.toString().trim().isEmpty()
            }

            // checkedRadioButtonId is -1 when no button in the group is checked, so a selection is
            // needed alongside the non-blank fields.
            isValid = fragmentBinding.rdGroupSutranGps.checkedRadioButtonId != -1 && !hasEmptyEditText
        }else isValid = true

        // Nothing is built or sent when validation fails; the toast is the only feedback.
        if (!isValid) {
            fragment.showToast("Verifique los campos obligatorios")
            return
        }

        // Each optional value below defaults to an empty string and takes its field's text only
        // under the same id that made the field required. Text left in those fields under another
        // selection is therefore not saved.
        val soatEmpresaAux = if(
            binding.countListMatches(
            binding.edtSoatCompany,
            "edtSoatCompany",
            fragment.viewModel.eighthItems
        ) == 7) {
            binding.getEditTextValue(binding.edtOtherSoatCompany, "edtOtherSoatCompany")
        } else ""

        val vehicleTypeOrd = if(
            binding.countListMatches(
            binding.edtVehicleType,
            "edtVehicleType",
            fragment.viewModel.firstItems
        ) == 21) {

            binding.getEditTextValue(binding.edtOtherVehicleType, "edtOtherVehicleType")
        } else ""

        // Both truck plates are read only for type id 10. For example, type id 21 leaves tractoAux
        // and semiRemolqueAux empty and fills only vehicleTypeOrd.
        val tractoAux = if(
            binding.countListMatches(
            binding.edtVehicleType,
            "edtVehicleType",
            fragment.viewModel.firstItems
        ) == 10) binding.getEditTextValue(binding.edtTruckPlate1, "edtTruckPlate1")
        else ""

        val semiRemolqueAux = if(
            binding.countListMatches(
            binding.edtVehicleType,
            "edtVehicleType",
            fragment.viewModel.firstItems
        ) == 10) binding.getEditTextValue(binding.edtTruckPlate2, "edtTruckPlate2")
        else ""

        val otherTransportMode = if( binding.countListMatches(
            binding.edtTransportMode,
            "edtTransportMode",
            fragment.viewModel.fourthItems
        ) == 16) binding.getEditTextValue(binding.edtOtherTransportMode, "edtOtherTransportMode")
        else ""

        // args.isNew chooses between inserting a vehicle for args.carAccidentId and updating the
        // vehicle in args.involvedVehicle; both paths share the values read above.
        if(fragment.args.isNew) {
            val carAccidentId = fragment.args.carAccidentId
            val validEditTexts = binding.countListMatches(
                binding.edtVehicleSituation,
                "edtVehicleSituation",
                fragment.viewModel.sixthItems
            )
            // getFilteredEditText gives the matched item's code, or null when nothing matches.
            // toInt then needs a decimal integer, since String.toInt throws NumberFormatException
            // otherwise. After the situation-2 bypass, blank fields reach this point and become
            // null ids, and the same holds for each lookup below.
            val vehicleTypeId = binding.getFilteredEditText(
                binding.edtVehicleType,
                "edtVehicleType",
                fragment.viewModel.firstItems
            )?.toInt()
            val plateNumber = binding.getEditTextValue(binding.edtPlate, "edtPlate")
            val soatStatusId = binding.getFilteredEditText(
                binding.edtSoatStatus,
                "edtSoatStatus",
                fragment.viewModel.secondItems
            )?.toInt()
            val compCompanyId = binding.getFilteredEditText(
                binding.edtSoatCompany,
                "edtSoatCompany",
                fragment.viewModel.eighthItems
            )?.toInt()
            val citvStatusId = binding.getFilteredEditText(
                binding.edtCitvStatus,
                "edtCitvStatus",
                fragment.viewModel.thirdItems
            )?.toInt()
            val transportModeId = binding.getFilteredEditText(
                binding.edtTransportMode,
                "edtTransportMode",
                fragment.viewModel.fourthItems
            )?.toInt()
            val modeStatusId = binding.getFilteredEditText(
                binding.edtModeStatus,
                "edtModeStatus",
                fragment.viewModel.fifthItems
            )?.toInt()
            val circulationCardId = binding.getFilteredEditText(
                binding.edtCirculationCard,
                "edtCirculationCard",
                fragment.viewModel.seventhItems
            )?.toInt()
            val isYesChecked = binding.rdbYes.isChecked
            val brand = binding.getEditTextValue(binding.edtBrand, "edtBrand")
            val model = binding.getEditTextValue(binding.edtModel, "edtModel")

            // The arguments are positional, so their order must follow
            // InsertInvolvedVehicleParams' constructor. The second and fourth slots are fixed at
            // an empty string and 0, and the type field's code fills the vehicleTypeId slot.
            val params = InsertInvolvedVehicleParams(
                carAccidentId,
                "",
                validEditTexts,
                0,
                vehicleTypeId,
                plateNumber,
                soatStatusId,
                compCompanyId,
                citvStatusId,
                transportModeId,
                modeStatusId,
                circulationCardId,
                isYesChecked,
                vehicleTypeOrd,
                tractoAux,
                semiRemolqueAux,
                soatEmpresaAux,
                brand,
                model,
                otherTransportMode
            )

            // viewModelScope keeps the save running after the click returns and cancels it only
            // when the view model is cleared. Each emission replaces mutableCount.value.
            fragment.viewModel.viewModelScope.launch {
                fragment.viewModel.insertInvolvedVehicleUseCase(params).collect { resource ->
                    fragment.viewModel.mutableCount.value = resource
                }
            }

        } else {

            // Edit mode needs the vehicle from the args; when it is null the click ends without
            // sending anything, even after validation has passed.
            val involvedVehicle = fragment.args.involvedVehicle ?: return

            // The accident id here comes from the stored vehicle's cardAccidentId, not from
            // args.carAccidentId.
            val carAccidentId = involvedVehicle.cardAccidentId

            val involvedCode = involvedVehicle.involvedVehicleCode
            
            val validEditTexts = binding.countListMatches(
                binding.edtVehicleSituation,
                "edtVehicleSituation",
                fragment.viewModel.sixthItems
            )
            // In the update, vehicleTypeId carries the stored involvedVehicleId and the type
            // field's code goes into vehicleCode, unlike the insert, where that code fills
            // vehicleTypeId.
            val vehicleTypeId = involvedVehicle.involvedVehicleId.toInt()
            val vehicleCode = binding.getFilteredEditText(
                binding.edtVehicleType,
                "edtVehicleType",
                fragment.viewModel.firstItems
            )?.toInt()
            val plateNumber = binding.getEditTextValue(binding.edtPlate, "edtPlate")
            val soatStatusId = binding.getFilteredEditText(
                binding.edtSoatStatus,
                "edtSoatStatus",
                fragment.viewModel.secondItems
            )?.toInt()
            val compCompanyId = binding.getFilteredEditText(
                binding.edtSoatCompany,
                "edtSoatCompany",
                fragment.viewModel.eighthItems
            )?.toInt()
            val citvStatusId = binding.getFilteredEditText(
                binding.edtCitvStatus,
                "edtCitvStatus",
                fragment.viewModel.thirdItems
            )?.toInt()
            val transportModeId = binding.getFilteredEditText(
                binding.edtTransportMode,
                "edtTransportMode",
                fragment.viewModel.fourthItems
            )?.toInt()
            val modeStatusId = binding.getFilteredEditText(
                binding.edtModeStatus,
                "edtModeStatus",
                fragment.viewModel.fifthItems
            )?.toInt()
            val circulationCardId = binding.getFilteredEditText(
                binding.edtCirculationCard,
                "edtCirculationCard",
                fragment.viewModel.seventhItems
            )?.toInt()
            val isYesChecked = binding.rdbYes.isChecked
            val brand = binding.getEditTextValue(binding.edtBrand, "edtBrand")
            val model = binding.getEditTextValue(binding.edtModel, "edtModel")
            // These arguments are also positional against UpdateInvolvedVehicleParams;
            // involvedCode comes from the stored vehicle, and a fixed true sits just before brand.
            val params = UpdateInvolvedVehicleParams(
                carAccidentId,
                involvedCode,
                validEditTexts,
                vehicleTypeId,
                vehicleCode,
                plateNumber,
                soatStatusId,
                compCompanyId,
                citvStatusId,
                transportModeId,
                modeStatusId,
                circulationCardId,
                isYesChecked,
                vehicleTypeOrd,
                tractoAux,
                semiRemolqueAux,
                soatEmpresaAux,
                true,
                brand,
                model,
                otherTransportMode
            )

            // This uses the same collection as the insert path and the same mutableCount, so
            // insert and update results land in one place.
            fragment.viewModel.viewModelScope.launch {
                fragment.viewModel.updateInvolvedVehicleUseCase(params).collect { resul ->
                    fragment.viewModel.mutableCount.value = resul
                }
            }
        }
    }
}

/** Id of the item of [items] named by [edit]'s text, 0 when none; [resName] names the field. */
private fun FragmentAccidentNewInvolvedVehicleBinding.countListMatches(
    edit: TextInputEditText, resName: String, items: List<SpinnerView.Item>
): Int = items.findIdByDescription(edit.text) ?: 0

/** Code of the item of [items] named by [edit]'s text, or null; [resName] names the field. */
private fun FragmentAccidentNewInvolvedVehicleBinding.getFilteredEditText(
    edit: TextInputEditText, resName: String, items: List<SpinnerView.Item>
): String? = items.findCodeByDescription(edit.text)

/** [edit]'s text; [resName] names the field. */
private fun FragmentAccidentNewInvolvedVehicleBinding.getEditTextValue(edit: TextInputEditText, resName: String): String =
    edit.getEditTextValue(resName)
