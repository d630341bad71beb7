/*
 * Handles the save tap on the driver form: it checks the required fields, then builds insert or
 * update parameters from the bound fields and launches the save in the view model's coroutine
 * scope. The fragment's navArgs steer the work. isNew picks between insert and update, driver
 * gives the id and accidentPersonCode for an update, and involvedVehiclePlates maps the chosen
 * plate text to a vehicle id. The view model's item lists turn field text into codes through
 * FormUtils. If the check fails, a toast is shown and nothing is saved.
 */
package app.accident.edition.forms

import android.view.View
import androidx.lifecycle.viewModelScope
import app.accident.databinding.FragmentAccidentNewDriverBinding
import app.accident.insert.InsertDriverParams
import app.accident.insert.UpdateDriverParams
import app.core.util.findCodeByDescription
import app.core.util.showToast
import app.core.util.toIntOrZero
import app.forms.FormUtils
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewDriverFragment
import kotlinx.coroutines.launch

class NewDriverSaveListener(
    private val binding: FragmentAccidentNewDriverBinding,
    private val fragment: AccidentNewDriverFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(fragment) {
            with(binding) {
                // Turns the plates into spinner items so that findCodeByDescription can map the
                // text in edtDriverCarPlate back to a code, which both branches then pass through
                // toIntOrZero as involvedVehicleId.
                val plateList = navArgs.involvedVehiclePlates.map { it.toSpinnerItem() }

                // Situation 2 with blank type and plate skips the required-field check
                val emptyFields =
                    !(FormUtils.countListMatches(edtDriverSituation, "edtDriverSituation", viewModel.eighthItems) == 2 &&
                            FormUtils.isEditTextBlank(edtDriverType, "edtDriverType") &&
                            FormUtils.isEditTextBlank(edtDriverCarPlate, "edtDriverCarPlate")) &&
                            (listOf(
                                edtDriverType,
                                edtDriverSituation,
                                edtDocumentNumber,
                                edtDocumentType,
                                edtBirthDate,
                                edtSex,
                                edtNames,
                                edtLastName1,
                                edtLastName2,
                                edtLicense,
                                edtDriverStatus,
                                edtDriverCarPlate,
                                edtLastName1,
                                (if (rdbYes.isChecked) edtFirmPoints else null),
                            ).any {
                                // A null entry stringifies to "null", which is never empty, so
                                // edtFirmPoints is only required while rdbYes is checked.
                                it?.text.toString().trim().isEmpty()
                            } || rdGroupHavePenalties.checkedRadioButtonId == -1)

                // Example: the situation does not yield 2 and every listed field is filled, but
                // neither penalty radio is chosen. checkedRadioButtonId is then -1, so emptyFields
                // is true. The method returns before any parameters are built or any coroutine is
                // launched.
                if (emptyFields) {
                    fragment.showToast("Revise los campos obligatorios")
                    return
                }

                // The company only counts when rdbYes is checked; otherwise lastCategory ends
                // up null.
                val driverCompany =
                    if (binding.rdbYes.isChecked)
                        // This text later goes through toIntOrZero to become firmPoints. When
                        // rdbYes is unchecked it stays null, so firmPoints is null as well.
                        FormUtils.getEditTextValue(binding.edtFirmPoints, "edtFirmPoints")
                    else
                        null

                // driverPhone holds the birth-date text and is passed as birthDate in both
                // branches. An empty field sends null. The check does not trim, so a field holding
                // only spaces still goes through getEditTextValue.
                val driverPhone =
                    if (binding.edtBirthDate.text.toString().isEmpty()) {
                        null
                    } else {
                        FormUtils.getEditTextValue(binding.edtBirthDate, "edtBirthDate")
                    }

                // Both branches read the same fields the same way. The update adds driverId and
                // accidentPersonCode from navArgs.driver and sets isActive, while the insert uses
                // driverId 0. Both send null for the two ethylDosaje fields.
                if (navArgs.isNew) {
                    val driver = InsertDriverParams(
                        driverId = 0,
                        driverTypeId = FormUtils.countListMatches(
                            binding.edtDriverType, "edtDriverType", viewModel.firstItems
                        ),
                        documentTypeId = FormUtils.getFilteredEditText(
                            binding.edtDocumentType, "edtDocumentType", viewModel.secondItems
                        )?.toInt(),
                        documentNumber = FormUtils.getEditTextValue(binding.edtDocumentNumber, "edtDocumentNumber"),
                        birthDate = driverPhone,
                        sexTypeId = FormUtils.getFilteredEditText(
                            binding.edtSex, "edtSex", viewModel.thirdItems
                        )?.toInt(),
                        names = FormUtils.getEditTextValue(binding.edtNames, "edtNames"),
                        lastName1 = FormUtils.getEditTextValue(binding.edtLastName1, "edtLastName1"),
                        lastName2 = FormUtils.getEditTextValue(binding.edtLastName2, "edtLastName2"),
                        licenseStatusId = FormUtils.getFilteredEditText(
                                binding.edtLicense, "edtLicense", viewModel.fourthItems
                        )?.toInt(),
                        driverStatusId = FormUtils.getFilteredEditText(
                            binding.edtDriverStatus, "edtDriverStatus", viewModel.seventhItems
                        )?.toInt(),
                        involvedVehicleId = (
                            plateList.findCodeByDescription(binding.edtDriverCarPlate.text)
                        ).toIntOrZero(),
                        hasPenalty = binding.rdbYes.isChecked,
                        driverSituationId = FormUtils.countListMatches(
                            binding.edtDriverSituation, "edtDriverSituation", viewModel.eighthItems
                        ),
                        firmPoints = driverCompany?.let { it.toIntOrZero() },
                        ethylDosajeTypeId = null,
                        ethylDosajeResultId = null
                    )

                    // Launched in viewModelScope, so onClick returns at once. The save keeps
                    // running after the click and is cancelled only when the view model is
                    // cleared.
                    viewModel.viewModelScope.launch {
                        registerNewDriverCoroutine(viewModel, driver)
                    }
                } else {
                    // In edit mode with a null navArgs.driver, nothing is built or launched and no
                    // toast is shown, so the tap has no visible effect.
                    navArgs.driver?.let { driver ->
                        val updateDriver = UpdateDriverParams(
                            driverId = driver.id.toIntOrZero(),
                            accidentPersonCode = driver.accidentPersonCode,
                            driverTypeId = FormUtils.countListMatches(
                                binding.edtDriverType, "edtDriverType", viewModel.firstItems
                            ),
                            documentTypeId = FormUtils.getFilteredEditText(
                                binding.edtDocumentType, "edtDocumentType", viewModel.secondItems
                            )?.toInt(),
                            documentNumber = FormUtils.getEditTextValue(binding.edtDocumentNumber, "edtDocumentNumber"),
                            birthDate = driverPhone,
                            sexTypeId = FormUtils.getFilteredEditText(
                                binding.edtSex, "edtSex", viewModel.thirdItems
                            )?.toInt(),
                            names = FormUtils.getEditTextValue(binding.edtNames, "edtNames"),
                            lastName1 = FormUtils.getEditTextValue(binding.edtLastName1, "edtLastName1"),
                            lastName2 = FormUtils.getEditTextValue(binding.edtLastName2, "edtLastName2"),
                            licenseStatusId = FormUtils.getFilteredEditText(
                                binding.edtLicense, "edtLicense", viewModel.fourthItems
                            )?.toInt(),
                            ethylDosajeTypeId = null,
                            ethylDosajeResultId = null,
                            driverStatusId = FormUtils.getFilteredEditText(
                                binding.edtDriverStatus, "edtDriverStatus", viewModel.seventhItems
                            )?.toInt(),
                            involvedVehicleId = (
                                plateList.findCodeByDescription(binding.edtDriverCarPlate.text)
                            ).toIntOrZero(),
                            hasPenalty = binding.rdbYes.isChecked,
                            driverSituationId = FormUtils.countListMatches(
                                binding.edtDriverSituation, "edtDriverSituation", viewModel.eighthItems
                            ),
                            isActive = true,
                            firmPoints = driverCompany?.let { it.toIntOrZero() }
                        )

                        // Runs in the same scope as the insert, with the filled UpdateDriverParams
                        // passed to updateDriverCoroutine.
                        viewModel.viewModelScope.launch {
                            updateDriverCoroutine(viewModel, updateDriver)
                        }
                    }
                }
            }
        }
    }
}
