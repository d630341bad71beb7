/*
 * Shows a form for registering a new driver in an accident or editing an existing one, chosen by
 * the navigation arguments. On view creation it sets the title and button text, fills the fields
 * from the passed driver when editing, and attaches listener objects that get the fragment and
 * often the shared binding, most of them told apart by an integer index. It then sets mandatory or
 * optional hints from the selected driver situation and observes three view-model values. The
 * binding is assigned in onCreateView and must exist before onViewCreated or any listener touches
 * it.
 */
package com.zalteto.srat.presentation.ui.accident.edition.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.accident.databinding.FragmentAccidentNewDriverBinding
import app.accident.edition.forms.NewDriverFragmentArgs
import app.accident.edition.forms.CheckedChangeListener
import app.accident.edition.forms.DocumentTypeClickListener
import app.accident.edition.forms.DriverSearchObserver
import app.accident.edition.forms.DriverSituationClickListener
import app.accident.edition.forms.HiltAccidentNewDriverFragmentBase
import app.accident.edition.forms.NewDriverSaveListener
import app.core.util.convertDate
import app.core.util.findDescriptionById
import app.core.util.findIdByDescription
import com.zalteto.srat.R
import unnamed.ClearFieldClickListener
import unnamed.DriverClickListener
import unnamed.DriverSpinnerClickListener
import unnamed.DriverStateObserver

class AccidentNewDriverFragment : HiltAccidentNewDriverFragmentBase() {
    /**
     * Supplies the isNew flag, an optional driver to edit and the involved vehicle plates used to
     * resolve a missing plate.
     */
    val navArgs: NewDriverFragmentArgs by navArgs()
    /**
     * Scoped to this fragment; its eighthItems list maps situation descriptions to ids, and
     * driver, count and status are observed below.
     */
    val viewModel: DriverViewModel by viewModels()

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAccidentNewDriverBinding

    /**
     * Driver type, situation and car plate are always marked mandatory; every other hint depends
     * on the situation currently shown in the text field.
     */
    fun updateHints() {
        binding.let {
            it.textInputLayoutDriverType.hint = getString(R.string.driver_type_hint_mandatory)
            it.textInputLayoutDriverSituation.hint = getString(R.string.driver_situation_hint_mandatory)
            it.textInputLayoutDriverCarPlate.hint = getString(R.string.driver_car_plate_hint_mandatory)

            // The personal data fields are optional for the driver situation with id 2
            val situationId = viewModel.eighthItems.findIdByDescription(it.edtDriverSituation.text)

            // Only id 2 selects the optional hints; any other result, including text that matches
            // no item, keeps every personal field mandatory.
            if (situationId == 2) {
                it.textInputLayoutDocumentType.hint = getString(R.string.document_type_hint)
                it.textInputLayoutDocumentNumber.hint = getString(R.string.document_number_hint)
                it.textInputLayoutNames.hint = getString(R.string.names_hint)
                it.textInputLayoutLastName1.hint = getString(R.string.last_name1_hint)
                it.textInputLayoutLastName2.hint = getString(R.string.last_name2_hint)
                it.textInputLayoutBirthDate.hint = getString(R.string.birthdate_dmy_hint)
                it.textInputLayoutSex.hint = getString(R.string.sex_hint)
                it.textInputLayoutLicense.hint = getString(R.string.license_hint)
                // This title is a plain text view, so its text is set instead of a hint.
                it.havePenaltiesTitle.text = getString(R.string.have_penalties_hint)
                it.textInputLayoutFirmPoint.hint = getString(R.string.firm_points_hint)
                it.textInputLayoutDriverStatus.hint = getString(R.string.driver_status_hint)
            } else {
                it.textInputLayoutDocumentType.hint = getString(R.string.document_type_hint_mandatory)
                it.textInputLayoutDocumentNumber.hint = getString(R.string.document_number_hint_mandatory)
                it.textInputLayoutNames.hint = getString(R.string.names_hint_mandatory)
                it.textInputLayoutLastName1.hint = getString(R.string.last_name1_hint_mandatory)
                it.textInputLayoutLastName2.hint = getString(R.string.last_name2_hint_mandatory)
                it.textInputLayoutBirthDate.hint = getString(R.string.birthdate_dmy_hint_mandatory)
                it.textInputLayoutSex.hint = getString(R.string.sex_hint_mandatory)
                it.textInputLayoutLicense.hint = getString(R.string.license_hint_mandatory)
                it.havePenaltiesTitle.text = getString(R.string.have_penalties_hint_mandatory)
                it.textInputLayoutFirmPoint.hint = getString(R.string.firm_points_hint_mandatory)
                it.textInputLayoutDriverStatus.hint = getString(R.string.driver_status_hint_mandatory)
            }
        }
    }

    /**
     * Hides firm points for any id other than the Yes button's, including -1, which RadioGroup
     * reports when nothing is checked.
     */
    fun updateFirmPointVisibility(checkedId: Int) {
        binding.apply {
            textInputLayoutFirmPoint.isVisible = checkedId == rdbYes.id
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccidentNewDriverBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View,savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            title.text = getString(
                when(navArgs.isNew) {
                    true -> {
                        R.string.title_new_driver
                    }
                    else -> {
                        R.string.title_modify_driver
                    }
                }
            )

            registerAction.text = getString(when(navArgs.isNew) {
                true -> R.string.register_title
                else -> R.string.update_title
            })

            // Fields are filled only in edit mode with a non-null driver; otherwise they stay
            // empty.
            if (!navArgs.isNew) {
                navArgs.driver?.let {
                    edtDriverType.setText(it.driverType)
                    edtDocumentType.setText(it.documentType)
                    edtDocumentNumber.setText(it.documentNumber)
                    // Turns a timestamp such as "1990-05-14T00:00:00" into "14/05/1990" for
                    // display.
                    edtBirthDate.setText(it.birthday.convertDate("yyyy-MM-dd'T'HH:mm:ss","dd/MM/yyyy"))
                    edtSex.setText(it.sex)
                    edtNames.setText(it.driverName)
                    edtLastName1.setText(it.driverLastName1)
                    edtLastName2.setText(it.driverLastName2)
                    edtLicense.setText(it.licenseStatus)
                    edtDriverStatus.setText(it.driverStatus)
                    edtDriverSituation.setText(it.driverSituation)
                    // Checking one button sets the group's checked id, which the visibility update
                    // below reads.
                    if (it.hasPenalty) {
                        rdbYes.isChecked = true
                    } else {
                        rdbNo.isChecked = true
                    }
                    // With an empty plate, the driver's involvedVehicleId is matched as a string
                    // against the involved plates; an id of 7 shows the description of the item
                    // whose id is "7".
                    val carPlate = if (it.plate.isEmpty()){
                        navArgs.involvedVehiclePlates.map { it.toSpinnerItem() }.findDescriptionById(it.involvedVehicleId.toString())
                    } else it.plate

                    edtDriverCarPlate.setText(carPlate)
                    // Called directly because the checked-change listener is attached only after
                    // this prefill, so the programmatic check above does not reach it.
                    updateFirmPointVisibility(rdGroupHavePenalties.checkedRadioButtonId)
                    // Filled even when the field stays hidden because the driver has no penalty.
                    edtFirmPoints.setText(it.firmPoints)
                }
            }

            // One listener type serves the consult, birth date and cancel views, with indexes 0, 1
            // and 2.
            consultAction.setOnClickListener(DriverClickListener(0, this@AccidentNewDriverFragment))
            birthDateView.setOnClickListener(DriverClickListener(1, this@AccidentNewDriverFragment))
            cancelAction.setOnClickListener(DriverClickListener(2, this@AccidentNewDriverFragment))
            // Gets the binding so the save step can read the whole form.
            registerAction.setOnClickListener(NewDriverSaveListener(binding, this@AccidentNewDriverFragment))

            // Indexes 0 to 6 share one listener type across seven pickers; document type and
            // situation have their own listener types.
            driverTypeView.setOnClickListener(DriverSpinnerClickListener(0, binding, this@AccidentNewDriverFragment))
            documentTypeView.setOnClickListener(DocumentTypeClickListener(binding, this@AccidentNewDriverFragment))
            sexView.setOnClickListener(DriverSpinnerClickListener(1, binding, this@AccidentNewDriverFragment))
            licenseView.setOnClickListener(DriverSpinnerClickListener(2, binding, this@AccidentNewDriverFragment))
            ethylDosajeView.setOnClickListener(DriverSpinnerClickListener(3, binding, this@AccidentNewDriverFragment))
            dosajeResultView.setOnClickListener(DriverSpinnerClickListener(4, binding, this@AccidentNewDriverFragment))
            driverStatusView.setOnClickListener(DriverSpinnerClickListener(5, binding, this@AccidentNewDriverFragment))
            plateView.setOnClickListener(DriverSpinnerClickListener(6, binding, this@AccidentNewDriverFragment))
            driverSituationView.setOnClickListener(DriverSituationClickListener(binding, this@AccidentNewDriverFragment))
            // Attached after the prefill, so only user changes arrive through this listener.
            rdGroupHavePenalties.setOnCheckedChangeListener(CheckedChangeListener(this@AccidentNewDriverFragment))

            // Clear buttons use their own indexes 0 to 6, in an order that differs from the picker
            // indexes above.
            clearDriverType.setOnClickListener(ClearFieldClickListener(0, binding))
            clearDriverSituation.setOnClickListener(ClearFieldClickListener(1, binding))
            clearDocumentType.setOnClickListener(ClearFieldClickListener(2, binding))
            clearSex.setOnClickListener(ClearFieldClickListener(3, binding))
            clearLicense.setOnClickListener(ClearFieldClickListener(4, binding))
            clearDriverStatus.setOnClickListener(ClearFieldClickListener(5, binding))
            clearPlate.setOnClickListener(ClearFieldClickListener(6, binding))

        }
        // Runs after the prefill so that in edit mode the driver's stored situation decides which
        // hints are mandatory.
        updateHints()
        viewModel.apply {
            // Observing with viewLifecycleOwner removes these observers when the view is
            // destroyed; count and status share one observer type with indexes 0 and 1.
            driver.observe(viewLifecycleOwner, DriverSearchObserver(this@AccidentNewDriverFragment))
            count.observe(viewLifecycleOwner, DriverStateObserver(0, this@AccidentNewDriverFragment))
            status.observe(viewLifecycleOwner, DriverStateObserver(1, this@AccidentNewDriverFragment))
        }
    }

    companion object {
        const val NONE: Int = 0
    }
}
