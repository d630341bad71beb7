/*
 * Checks the passenger and pedestrian form, then sends it as a new person or as an update to an
 * existing one. Catalogue fields hold descriptions, which are mapped back through the view model's
 * item lists: firstItems for person type, secondItems for situation, thirdItems for document type,
 * fourthItems for sex and fifthItems for status. When formState.isNew is true, the insert
 * parameters go to registerNewPerson. Otherwise the stored formState.person supplies the existing
 * ids, and the update flow's emissions are copied into mutableStatus. Both requests are launched
 * in the view model's scope.
 */
package app.accident.edition.forms

import android.view.View
import androidx.lifecycle.viewModelScope
import app.accident.databinding.FragmentAccidentNewPassengerPedestrianOccupantBinding
import app.accident.insert.InsertPassengerPedestrianParams
import app.accident.insert.UpdatePassengerPedestrianParams
import app.core.result.Resource
import app.core.util.findCodeByDescription
import app.core.util.findIdByDescription
import app.core.util.getEditTextValue
import app.core.util.isEditTextBlank
import app.core.util.showToast
import com.google.android.material.textfield.TextInputEditText
import com.zalteto.srat.presentation.widget.SpinnerView
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewPassengerPedestrianFragment
import kotlinx.coroutines.launch

class SubmitPersonClickListener(
    private val binding: FragmentAccidentNewPassengerPedestrianOccupantBinding,
    private val fragment: AccidentNewPassengerPedestrianFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Plates become spinner items so the same description lookup used for catalogues can turn
        // the plate text into a vehicle id.
        val vehiclePlates = fragment.formState.involvedVehiclePlates.map { it.toSpinnerItem() }
        // The lookup runs only when a plate was picked. Otherwise, or when no plate text matches,
        // involvedVehicleId is null.
        val involvedVehicleId = if (!binding.edtDriverCarPlate.isEditTextBlank("edtDriverCarPlate")) {
            vehiclePlates.findIdByDescription(binding.edtDriverCarPlate.text)
        } else {
            null
        }

        // The validation below reads the fields through fragment.binding, while the values sent
        // are read through the binding passed to the constructor.
        val fragmentBinding = fragment.binding
        // Situation 2 only needs the person type and vehicle plate; otherwise every field is required.
        if (!(fragmentBinding.edtPersonSituation.countListMatches(fragment.personViewModel.secondItems)
                    == 2 && !fragmentBinding.edtDriverCarPlate.isEditTextBlank("edtDriverCarPlate") && !fragmentBinding.edtPersonType.isEditTextBlank(
                "edtPersonType"
            )
                    || !fragmentBinding.edtPersonType.isEditTextBlank("edtPersonType") && !fragmentBinding.edtPersonSituation.isEditTextBlank(
                "edtPersonSituation"
            ) && !fragmentBinding.edtDocumentNumber.isEditTextBlank("edtDocumentNumber") && !fragmentBinding.edtDocumentType.isEditTextBlank(
                "edtDocumentType"
            ) && !fragmentBinding.edtBirthDate.isEditTextBlank("edtBirthDate")
                    && !fragmentBinding.edtSex.isEditTextBlank("edtSex") && !fragmentBinding.edtNames.isEditTextBlank(
                "edtNames"
            ) && !fragmentBinding.edtLastName1.isEditTextBlank("edtLastName1")
                    && !fragmentBinding.edtLastName2.isEditTextBlank("edtLastName2") && !fragmentBinding.edtStatus.isEditTextBlank(
                "edtStatus"
            )
                    && !fragmentBinding.edtDriverCarPlate.isEditTextBlank("edtDriverCarPlate"))
        ) {
            // Submission stops here when a check fails and nothing is sent. For example, situation
            // id 2 with an empty plate fails, and so does any other situation with an empty second
            // last name.
            fragment.showToast("Revise los campos obligatorios")
            return
        }

        // An empty birth date is sent as null rather than an empty string. Only the situation 2
        // path can reach this, because the full check needs a non-blank birth date.
        val birthDate = if (binding.edtBirthDate.text.toString().isEmpty()) {
            null
        } else {
            binding.edtBirthDate.getEditTextValue("edtBirthDate")
        }
        if (fragment.formState.isNew) {
            // getFilteredEditText returns the matched item's code, and toInt turns it into the id.
            // A field that matches no item gives null. personSituationId instead uses the item id
            // directly and falls back to 0.
            val params = InsertPassengerPedestrianParams(
                accidentPersonTypeId = binding.edtPersonType.getFilteredEditText(fragment.personViewModel.firstItems)?.toInt(),
                personSituationId = binding.edtPersonSituation.countListMatches(fragment.personViewModel.secondItems),
                involvedVehicleId = involvedVehicleId,
                documentTypeId = binding.edtDocumentType.getFilteredEditText(fragment.personViewModel.thirdItems)?.toInt(),
                documentNumber = binding.edtDocumentNumber.getEditTextValue("edtDocumentNumber"),
                name = binding.edtNames.getEditTextValue("edtNames"),
                lastName1 = binding.edtLastName1.getEditTextValue("edtLastName1"),
                lastName2 = binding.edtLastName2.getEditTextValue("edtLastName2"),
                initialStatusId = binding.edtStatus.getFilteredEditText(fragment.personViewModel.fifthItems)
                    ?.toInt(),
                birthDate = birthDate,
                sexTypeId = binding.edtSex.getFilteredEditText(fragment.personViewModel.fourthItems)
                    ?.toInt(),
                carAccidentId = fragment.formState.carAccidentId
            )
            // This listener does not observe the insert's result; it only launches
            // registerNewPerson.
            fragment.personViewModel.viewModelScope.launch {
                fragment.personViewModel.registerNewPerson(params)
            }
        } else {
            // When no person is stored, no update is built or sent and no message is shown.
            fragment.formState.person?.let { passengerPedestrian ->
                val params = UpdatePassengerPedestrianParams(
                    personTypeId = binding.edtPersonType.getFilteredEditText(fragment.personViewModel.firstItems)?.toInt(),
                    accidentPersonCode = passengerPedestrian.accidentPersonCode,
                    pedestrianId = passengerPedestrian.pedestrianId,
                    occupantId = passengerPedestrian.occupantId,
                    passengerId = passengerPedestrian.passengerId,
                    transitAccidentId = fragment.formState.carAccidentId,
                    personSituationId = binding.edtPersonSituation.countListMatches(fragment.personViewModel.secondItems),
                    documentTypeId = binding.edtDocumentType.getFilteredEditText(fragment.personViewModel.thirdItems)
                        ?.toInt(),
                    documentNumber = binding.edtDocumentNumber.getEditTextValue("edtDocumentNumber"),
                    birthDate = birthDate,
                    sexTypeId = binding.edtSex.getFilteredEditText(fragment.personViewModel.fourthItems)
                        ?.toInt(),
                    names = binding.edtNames.getEditTextValue("edtNames"),
                    lastName1 = binding.edtLastName1.getEditTextValue("edtLastName1"),
                    lastName2 = binding.edtLastName2.getEditTextValue("edtLastName2"),
                    initialStatusId = binding.edtStatus.getFilteredEditText(fragment.personViewModel.fifthItems)
                        ?.toInt(),
                    involvedVehicleId = involvedVehicleId,
                    isActive = true
                )
                // The ids of the existing person records come from the stored person, and isActive
                // is always sent as true.
                fragment.personViewModel.viewModelScope.launch {
                    fragment.personViewModel.updatePassengerPedestrianUseCase(params).collect {
                        // Success is rebuilt as a new Resource.Success holding the same data,
                        // while Failure and Loading are forwarded unchanged. Each emission
                        // overwrites the previous status.
                        fragment.personViewModel.mutableStatus.value = when (it) {
                            is Resource.Success -> Resource.Success(it.data)
                            is Resource.Failure -> it
                            is Resource.Loading -> it
                        }
                    }
                }
            }
        }
    }
}

/** Id of the item of [items] named by this field's text, 0 when none. */
private fun TextInputEditText.countListMatches(items: List<SpinnerView.Item>): Int =
    items.findIdByDescription(text) ?: 0

/** Code of the item of [items] named by this field's text, or null. */
private fun TextInputEditText.getFilteredEditText(items: List<SpinnerView.Item>): String? =
    items.findCodeByDescription(text)
