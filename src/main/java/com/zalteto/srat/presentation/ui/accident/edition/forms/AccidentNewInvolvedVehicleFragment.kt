/*
 * Shows a form for registering a new involved vehicle or modifying an existing one, picking title
 * and button text from the navigation argument isNew. In edit mode, onViewCreated copies each
 * field of the passed involvedVehicle into the inputs and shows or hides the conditional inputs
 * based on its ids. It then wires a click listener to every picker, clear button and action. All
 * of them except BackClickListener share this binding, and all except ClearTextClickListener also
 * receive the fragment. updateHints then labels fields mandatory or optional from the selected
 * vehicle situation, and two view model LiveData streams are observed for the view's lifetime.
 */
package com.zalteto.srat.presentation.ui.accident.edition.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.zalteto.srat.R
import app.accident.databinding.FragmentAccidentNewInvolvedVehicleBinding
import app.accident.edition.forms.AccidentNewInvolvedVehicleFragmentArgs
import app.accident.edition.forms.BackClickListener
import app.accident.edition.forms.HiltAccidentNewInvolvedVehicleFragmentBase
import app.accident.edition.forms.SoatCompanyClickListener
import app.accident.edition.forms.TransportModeClickListener
import app.accident.edition.forms.VehicleSaveClickListener
import app.accident.edition.forms.VehicleSituationClickListener
import app.accident.edition.forms.VehicleTypeClickListener
import app.core.util.findIdByDescription
import unnamed.ClearTextClickListener
import unnamed.InvolvedVehicleStateObserver
import unnamed.OptionClickListener

class AccidentNewInvolvedVehicleFragment :
        HiltAccidentNewInvolvedVehicleFragmentBase() {

    /**
     * Navigation arguments are read lazily on first access, so isNew and involvedVehicle are only
     * available once the fragment's arguments are set.
     */
    val args : AccidentNewInvolvedVehicleFragmentArgs by navArgs()

    /**
     * Scoped to this fragment and kept across configuration changes. It supplies
     * vehicleSituationItems for updateHints and the count and status streams observed below.
     */
    val viewModel : InvolvedVehicleViewModel by viewModels()

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException,
     * and every listener created in onViewCreated holds this same instance.
     */
    lateinit var binding: FragmentAccidentNewInvolvedVehicleBinding

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ) : View {
        // Inflates with the fragment's own layoutInflater and returns the root, which the fragment
        // framework then places in the container.
        binding = FragmentAccidentNewInvolvedVehicleBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The same isNew flag drives the screen title and the action label, so a new vehicle shows
        // the register wording and an existing one the update wording.
        binding.title.text = getString(if (args.isNew) R.string.title_new_involved_vehicle else R.string.title_modify_involved_vehicle)
        binding.registerAction.text = getString(if (args.isNew) R.string.register_title else R.string.update_title)

        // Prefill only runs in edit mode. If isNew is false but involvedVehicle is null, the
        // inputs stay empty and the conditional inputs keep their layout visibility.
        if (!args.isNew) {
            args.involvedVehicle?.let { involvedVehicle ->
                binding.edtVehicleSituation.setText(involvedVehicle.vehicleSituation)
                binding.edtVehicleType.setText(involvedVehicle.vehicleType)
                binding.edtPlate.setText(involvedVehicle.plate)
                binding.edtSoatStatus.setText(involvedVehicle.soatStatus)
                binding.edtSoatCompany.setText(involvedVehicle.insuranceCompany)
                binding.edtCitvStatus.setText(involvedVehicle.citvStatus)
                binding.edtTransportMode.setText(involvedVehicle.transportMode)
                binding.edtModeStatus.setText(involvedVehicle.transportModeStatus)
                binding.edtCirculationCard.setText(involvedVehicle.circulationCard)
                binding.edtOtherVehicleType.setText(involvedVehicle.otherVehicleType)
                binding.edtOtherSoatCompany.setText(involvedVehicle.otherCompanyInsurance)
                binding.edtTruckPlate1.setText(involvedVehicle.truckPlate)
                binding.edtTruckPlate2.setText(involvedVehicle.truckPlate2)
                binding.edtBrand.setText(involvedVehicle.brand)
                binding.edtModel.setText(involvedVehicle.model)
                binding.edtOtherTransportMode.setText(involvedVehicle.otherTransportMode)

                // Exactly one of the two radio buttons is checked from the boolean, so an edited
                // vehicle always shows a GPS answer.
                if (involvedVehicle.hasSutranGps) {
                    binding.rdbYes.isChecked = true
                } else {
                    binding.rdbNo.isChecked = true
                }
                // Conditional inputs depend on stored ids, not on text. For example, vehicleTypeId
                // 10 shows both truck plate inputs and hides the other-vehicle-type input, 21 does
                // the reverse, and any other id such as 5 hides all three.
                binding.textInputLayoutOtherSoatCompany.visibility = if (involvedVehicle.insuranceCompanyId == 7) View.VISIBLE else View.GONE
                binding.textInputLayoutOtherVehicleType.visibility = if (involvedVehicle.vehicleTypeId == 21) View.VISIBLE else View.GONE
                binding.textInputLayoutTruckPlate1.visibility = if (involvedVehicle.vehicleTypeId == 10) View.VISIBLE else View.GONE
                binding.textInputLayoutTruckPlate2.visibility = if (involvedVehicle.vehicleTypeId == 10) View.VISIBLE else View.GONE
                binding.textInputLayoutOtherTransportMode.visibility = if (involvedVehicle.transportModeId == 16) View.VISIBLE else View.GONE
            }
        }

        // Inside with(binding) the view names resolve against the binding, and
        // this@AccidentNewInvolvedVehicleFragment is needed because plain this refers to the
        // binding here.
        with(binding) {
            registerAction.setOnClickListener(
                VehicleSaveClickListener(
                    binding,
                    this@AccidentNewInvolvedVehicleFragment
                )
            )
            cancelAction.setOnClickListener(
                BackClickListener(
                 this@AccidentNewInvolvedVehicleFragment
                )
            )
            vehicleSituationView.setOnClickListener(
                VehicleSituationClickListener(
                    binding,
                    this@AccidentNewInvolvedVehicleFragment
                )
            )
            vehicleTypeView.setOnClickListener(
                VehicleTypeClickListener(
                    binding,
                    this@AccidentNewInvolvedVehicleFragment
                )
            )
            // One listener class serves four pickers, told apart by its first argument: soat
            // status 0, citv status 1, mode status 2, circulation card 3.
            soatStatusView.setOnClickListener(
                OptionClickListener(
                    0,
                    binding,
                    this@AccidentNewInvolvedVehicleFragment
                )
            )
            soatCompanyView.setOnClickListener(
                SoatCompanyClickListener(
                    binding,
                    this@AccidentNewInvolvedVehicleFragment
                )
            )
            citvStatusView.setOnClickListener(
                OptionClickListener(
                    1,
                    binding,
                    this@AccidentNewInvolvedVehicleFragment
                )
            )
            transportModeView.setOnClickListener(
                TransportModeClickListener(
                    binding,
                    this@AccidentNewInvolvedVehicleFragment
                )
            )
            modeStatusView.setOnClickListener(
                OptionClickListener(
                    2,
                    binding,
                    this@AccidentNewInvolvedVehicleFragment
                )
            )
            circulationCardView.setOnClickListener(
                OptionClickListener(
                    3,
                    binding,
                    this@AccidentNewInvolvedVehicleFragment
                )
            )

            // Clear buttons use their own numbering, which does not match the picker indices.
            // Vehicle situation is 7 and vehicle type through circulation card run 0 to 6, so an
            // index must be changed together with whatever ClearTextClickListener does with it.
            clearVehicleSituation.setOnClickListener(
                ClearTextClickListener(
                    7,
                    binding
                )
            )
            clearVehicleType.setOnClickListener(
                ClearTextClickListener(
                    0,
                    binding
                )
            )
            clearSoatStatus.setOnClickListener(
                ClearTextClickListener(
                    1,
                    binding
                )
            )
            clearSoatCompany.setOnClickListener(
                ClearTextClickListener(
                    2,
                    binding
                )
            )
            clearCitvStatus.setOnClickListener(
                ClearTextClickListener(
                    3,
                    binding
                )
            )
            clearTransportMode.setOnClickListener(
                ClearTextClickListener(
                    4,
                    binding
                )
            )
            clearModeStatus.setOnClickListener(
                ClearTextClickListener(
                    5,
                    binding
                )
            )
            clearCirculationCard.setOnClickListener(
                ClearTextClickListener(
                    6,
                    binding
                )
            )
        }

        // Runs after the edit-mode prefill because it reads edtVehicleSituation's text. Called
        // earlier, an edited vehicle would get the hints for an empty situation.
        updateHints()

        with(viewModel) {
            // Observing with viewLifecycleOwner removes both observers when the view is destroyed,
            // so they never touch a binding from an old view. The observer for count gets 0 and
            // the one for status gets 1.
            count.observe(viewLifecycleOwner,
                InvolvedVehicleStateObserver(0, this@AccidentNewInvolvedVehicleFragment))
            status.observe(viewLifecycleOwner,
                InvolvedVehicleStateObserver(1, this@AccidentNewInvolvedVehicleFragment))
        }
    }

    /**
     * Marks the fields as optional or mandatory depending on the selected vehicle situation:
     * situation 2 makes every field optional, situation 3 only the transport fields.
     */
    fun updateHints() {
         // Set before the branch and never changed, so the vehicle situation hint stays mandatory
         // even when situation 2 relaxes the other fields.
         binding.textInputLayoutVehicleSituation.hint = getString(R.string.vehicle_situation_hint_mandatory)

        // Maps the displayed situation text back to its item id. The same lookup is repeated at
        // the nested check below, so both see the same text.
        if (viewModel.vehicleSituationItems.findIdByDescription(binding.edtVehicleSituation.text) == 2) {
            binding.textInputLayoutVehicleType.hint = getString(R.string.vehicle_type_hint)
            binding.textInputLayoutOtherVehicleType.hint = getString(R.string.accident_involved_cars_other_vehicle_type)
            binding.textInputLayoutTruckPlate1.hint = getString(R.string.accident_involved_cars_truck_plate_1)
            binding.textInputLayoutTruckPlate2.hint = getString(R.string.accident_involved_cars_truck_plate_2)
            binding.textInputLayoutPlate.hint = getString(R.string.accident_involved_cars_plate)
            binding.textInputLayoutBrand.hint = getString(R.string.accident_involved_cars_brand)
            binding.textInputLayoutModel.hint = getString(R.string.accident_involved_cars_model)
            binding.textInputLayoutSoatStatus.hint = getString(R.string.accident_involved_cars_soat_status)
            binding.textInputLayoutSoatCompany.hint = getString(R.string.soat_company_hint)
            binding.textInputLayoutOtherSoatCompany.hint = getString(R.string.other_soat_company_hint)
            binding.textInputLayoutCitvStatus.hint = getString(R.string.accident_involved_cars_citv_status)
            binding.textInputLayoutTransportMode.hint = getString(R.string.transport_mode_hint)
            binding.textInputLayoutOtherTransportMode.hint = getString(R.string.other_transport_mode_hint)
            binding.textInputLayoutModeStatus.hint = getString(R.string.mode_status_hint)
            binding.textInputLayoutCirculationCard.hint = getString(R.string.circulation_card_hint)

            // The GPS question is a plain text view, not an input layout, so its optional wording
            // is set through text rather than a hint.
            binding.sutranGpsTitle.text = getString(R.string.accident_involved_cars_gps_sutran)
        } else {
            // Reached for every situation other than 2, including text that matches no item, so by
            // default all fields are labelled mandatory.
            binding.textInputLayoutVehicleType.hint = getString(R.string.vehicle_type_hint_mandatory)
            binding.textInputLayoutOtherVehicleType.hint = getString(R.string.accident_involved_cars_other_vehicle_type_mandatory)
            binding.textInputLayoutTruckPlate1.hint = getString(R.string.accident_involved_cars_truck_plate_1_mandatory)
            binding.textInputLayoutTruckPlate2.hint = getString(R.string.accident_involved_cars_truck_plate_2_mandatory)
            binding.textInputLayoutPlate.hint = getString(R.string.accident_involved_cars_plate_mandatory)
            binding.textInputLayoutBrand.hint = getString(R.string.accident_involved_cars_brand_mandatory)
            binding.textInputLayoutModel.hint = getString(R.string.accident_involved_cars_model_mandatory)
            binding.textInputLayoutSoatStatus.hint = getString(R.string.accident_involved_cars_soat_status_mandatory)
            binding.textInputLayoutSoatCompany.hint = getString(R.string.soat_company_hint_mandatory)
            binding.textInputLayoutOtherSoatCompany.hint = getString(R.string.other_soat_company_hint_mandatory)
            binding.textInputLayoutCitvStatus.hint = getString(R.string.accident_involved_cars_citv_status_mandatory)
            binding.textInputLayoutTransportMode.hint = getString(R.string.transport_mode_hint_mandatory)
            binding.textInputLayoutOtherTransportMode.hint = getString(R.string.other_transport_mode_hint_mandatory)
            binding.textInputLayoutModeStatus.hint = getString(R.string.mode_status_hint_mandatory)
            binding.textInputLayoutCirculationCard.hint = getString(R.string.circulation_card_hint_mandatory)

            binding.sutranGpsTitle.text = getString(R.string.accident_involved_cars_gps_sutran_mandatory)

            // Overrides four of the hints set just above, so it must stay after them. For id 3,
            // vehicle type, plate and the GPS title remain mandatory while transport mode, mode
            // status, circulation card and other transport mode become optional.
            if (viewModel.vehicleSituationItems.findIdByDescription(binding.edtVehicleSituation.text) == 3) {
                binding.textInputLayoutTransportMode.hint = getString(R.string.transport_mode_hint)
                binding.textInputLayoutModeStatus.hint = getString(R.string.mode_status_hint)
                binding.textInputLayoutCirculationCard.hint = getString(R.string.circulation_card_hint)
                binding.textInputLayoutOtherTransportMode.hint = getString(R.string.other_transport_mode_hint)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX : Int = 0
    }
}
