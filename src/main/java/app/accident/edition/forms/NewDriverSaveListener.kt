package app.accident.edition.forms

import android.view.View
import androidx.lifecycle.viewModelScope
import app.accident.databinding.RegistrationFormBinding
import app.accident.insert.InsertDriverParams
import app.accident.insert.UpdateDriverParams
import app.forms.FormUtils
import app.helpers.AppHelpers
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewDriverFragment
import kotlinx.coroutines.launch

/**
 * Save handler for the driver form. It checks required fields, then inserts a new driver or
 * updates navArgs.driver, depending on navArgs.isNew.
 */
class NewDriverSaveListener(
    private val binding: RegistrationFormBinding,
    private val fragment: AccidentNewDriverFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(fragment) {
            with(binding) {
                // Plate spinner items, used below to turn the typed plate into its index for the
                // paid field.
                val plateList = navArgs.involvedVehiclePlates.map { it.toSpinnerItem() }

                // Situation 2 with blank type and plate skips the required-field check
                val emptyFields =
                    !(FormUtils.countListMatches(cityInput, "edtDriverSituation", viewModel.eighthItems) == 2 &&
                            FormUtils.isEditTextBlank(zipInput, "edtDriverType") &&
                            FormUtils.isEditTextBlank(addressInput, "edtDriverCarPlate")) &&
                            (listOf(
                                zipInput,
                                cityInput,
                                lastNameInput,
                                emailInput,
                                firstNameInput,
                                extraInput,
                                referralInput,
                                jobTitleInput,
                                websiteInput,
                                notesInput,
                                stateInput,
                                addressInput,
                                jobTitleInput,
                                (if (femaleRadio.isChecked) companyInput else null),
                            ).any {
                                // A null entry stringifies to "null", which is never empty, so
                                // companyInput is only required while femaleRadio is checked.
                                it?.text.toString().trim().isEmpty()
                            } || genderGroup.checkedRadioButtonId == -1)

                // An empty field or no gender selected (checked id -1) stops the save here, and
                // nothing reaches the view model.
                if (emptyFields) {
                    AppHelpers.showMessage(fragment, "Revise los campos obligatorios")
                    return
                }

                // The company only counts when femaleRadio is checked; otherwise lastCategory ends
                // up null.
                val driverCompany =
                    if (binding.femaleRadio.isChecked)
                        FormUtils.getEditTextValue(binding.companyInput, "edtFirmPoints")
                    else
                        null

                // An empty phone field is sent as null rather than an empty string. This check is
                // not trimmed, unlike the required-field check above.
                val driverPhone =
                    if (binding.firstNameInput.text.toString().isEmpty()) {
                        null
                    } else {
                        FormUtils.getEditTextValue(binding.firstNameInput, "edtBirthDate")
                    }

                // isNew picks insert or update. Both branches build the same fields from the same
                // inputs, so a field change needs making in both.
                if (navArgs.isNew) {
                    // accidentId is always 0 for an insert.
                    val driver = InsertDriverParams(
                        accidentId = 0,
                        driverType = FormUtils.countListMatches(
                            binding.zipInput, "edtDriverType", viewModel.firstItems
                        ),
                        personType = FormUtils.getFilteredEditText(
                            binding.emailInput, "edtDocumentType", viewModel.secondItems
                        )?.toInt(),
                        personCode = FormUtils.getEditTextValue(binding.lastNameInput, "edtDocumentNumber"),
                        contactPhone = driverPhone,
                        sex = FormUtils.getFilteredEditText(
                            binding.extraInput, "edtSex", viewModel.thirdItems
                        )?.toInt(),
                        driverName = FormUtils.getEditTextValue(binding.referralInput, "edtNames"),
                        lastName1 = FormUtils.getEditTextValue(binding.jobTitleInput, "edtLastName1"),
                        lastName2 = FormUtils.getEditTextValue(binding.websiteInput, "edtLastName2"),
                        driverLicenseCode =  FormUtils.getFilteredEditText(
                                binding.notesInput, "edtLicense", viewModel.fourthItems
                        )?.toInt(),
                        driverStatus = FormUtils.getFilteredEditText(
                            binding.stateInput, "edtDriverStatus", viewModel.seventhItems
                        )?.toInt(),
                        paid = AppHelpers.parseIntValue(
                            AppHelpers.indexOfPlate(plateList, binding.addressInput.text)
                        ),
                        isFemale = binding.femaleRadio.isChecked,
                        driverSituation = FormUtils.countListMatches(
                            binding.cityInput, "edtDriverSituation", viewModel.eighthItems
                        ),
                        lastCategory = driverCompany?.let { AppHelpers.parseIntValue(it) },
                        driverPicture = null,
                        driverSignature = null
                    )

                    // The save runs in viewModelScope, so it is cancelled only when the view model
                    // is cleared, not when this click returns.
                    viewModel.viewModelScope.launch {
                        RegisterNewDriverCoroutine(viewModel, driver)
                    }
                } else {
                    // In edit mode a null driver skips the save without any message.
                    navArgs.driver?.let { driver ->
                        val updateDriver = UpdateDriverParams(
                            id = AppHelpers.parseIntValue(driver.id),
                            accidentId = driver.accidentPersonCode,
                            driverType = FormUtils.countListMatches(
                                binding.zipInput, "edtDriverType", viewModel.firstItems
                            ),
                            personType = FormUtils.getFilteredEditText(
                                binding.emailInput, "edtDocumentType", viewModel.secondItems
                            )?.toInt(),
                            personCode = FormUtils.getEditTextValue(binding.lastNameInput, "edtDocumentNumber"),
                            contactPhone = driverPhone,
                            sex = FormUtils.getFilteredEditText(
                                binding.extraInput, "edtSex", viewModel.thirdItems
                            )?.toInt(),
                            driverName = FormUtils.getEditTextValue(binding.referralInput, "edtNames"),
                            lastName1 = FormUtils.getEditTextValue(binding.jobTitleInput, "edtLastName1"),
                            lastName2 = FormUtils.getEditTextValue(binding.websiteInput, "edtLastName2"),
                            driverLicenseCode =  FormUtils.getFilteredEditText(
                                binding.notesInput, "edtLicense", viewModel.fourthItems
                            )?.toInt(),
                            driverPicture = null,
                            driverSignature = null,
                            driverStatus = FormUtils.getFilteredEditText(
                                binding.stateInput, "edtDriverStatus", viewModel.seventhItems
                            )?.toInt(),
                            paid = AppHelpers.parseIntValue(
                                AppHelpers.indexOfPlate(plateList, binding.addressInput.text)
                            ),
                            isFemale = binding.femaleRadio.isChecked,
                            driverSituation = FormUtils.countListMatches(
                                binding.cityInput, "edtDriverSituation", viewModel.eighthItems
                            ),
                            isUpdate = true,
                            lastCategory = driverCompany?.let { AppHelpers.parseIntValue(it) }
                        )

                        // Same scope rule as the insert branch.
                        viewModel.viewModelScope.launch {
                            UpdateDriverCoroutine(viewModel, updateDriver)
                        }
                    }
                }
            }
        }
    }
}
