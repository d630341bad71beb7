/*
 * Shows a form to register a new passenger or pedestrian, or to edit an existing one, and fills it
 * in on view creation. The isNew navigation argument sets the title and the action label; in edit
 * mode the fields are filled from the passed person. The click listeners get the fragment, and
 * most also get the binding plus an integer selector, so dates, pickers, clearing and submission
 * run through those listener classes. The field hints depend on the selected situation, and three
 * PersonViewModel LiveData values are observed for the view's lifetime. onCreateView must assign
 * binding before any code that reads it runs.
 */
package com.zalteto.srat.presentation.ui.accident.edition.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.accident.databinding.FragmentAccidentNewPassengerPedestrianOccupantBinding
import app.accident.edition.forms.PersonDocumentTypeClickListener
import app.accident.edition.forms.HiltAccidentNewPassengerPedestrianFragmentBase
import app.accident.edition.forms.NationalCitizenObserver
import app.accident.edition.forms.AccidentNewPassengerPedestrianFragmentArgs
import app.accident.edition.forms.PersonSituationClickListener
import app.accident.edition.forms.SubmitPersonClickListener
import app.core.util.convertDate
import app.core.util.findDescriptionById
import app.core.util.findIdByDescription
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.accident.edition.forms.model.VehiclePlate
import unnamed.FieldClickListener
import unnamed.LiveDataObserver
import unnamed.PassengerSpinnerClickListener
import unnamed.PedestrianDateClickListener

/**
 * Formulario para registrar un pasajero/peatón.
 *
 * Permite hacer un registro nuevo o modificar un registro existente.
 */
class AccidentNewPassengerPedestrianFragment : HiltAccidentNewPassengerPedestrianFragmentBase() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned in onCreateView; reading it before then, for example by calling updateFieldHints,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAccidentNewPassengerPedestrianOccupantBinding

    /**
     * Navigation arguments: isNew picks new or edit mode, person holds the record to fill in, and
     * involvedVehiclePlates supplies the plates used when the record has no plate text.
     */
    val formState: AccidentNewPassengerPedestrianFragmentArgs by navArgs()
    /**
     * Scoped to this fragment through viewModels(), so its state survives configuration changes
     * but not the fragment itself.
     */
    val personViewModel: PersonViewModel by viewModels()

    /**
     * Actualiza los textos hint de los campos según la situación de la
     * persona seleccionada.
     */
    fun updateFieldHints() {
        // These three hints take the mandatory variant whatever the situation is.
        binding.textInputLayoutPersonSituation.hint = getString(R.string.person_situation_hint_mandatory)
        binding.textInputLayoutCarPlate.hint = getString(R.string.driver_car_plate_optional_hint_mandatory)
        binding.textInputLayoutPersonType.hint = getString(R.string.person_type_hint_mandatory)

        // Maps the situation text on screen back to its id through the view model's secondItems
        // list; the hint set below depends only on this id.
        val personSituationId = personViewModel.secondItems.findIdByDescription(binding.edtPersonSituation.text)
        // Only id 2 gives the identity fields their non-mandatory hints; any other result keeps
        // them all mandatory.
        if (personSituationId == 2) {
            binding.textInputLayoutDocumentType.hint = getString(R.string.document_type_hint)
            binding.textInputLayoutDocumentNumber.hint = getString(R.string.document_number_hint)
            binding.textInputLayoutNames.hint = getString(R.string.names_hint)
            binding.textInputLayoutLastName1.hint = getString(R.string.last_name1_hint)
            binding.textInputLayoutLastName2.hint = getString(R.string.last_name2_hint)
            binding.textInputLayoutBirthDate.hint = getString(R.string.birthdate_dmy_hint)
            binding.textInputLayoutSex.hint = getString(R.string.sex_hint)
            binding.textInputLayoutStatus.hint = getString(R.string.status_hint)
        } else {
            binding.textInputLayoutDocumentType.hint = getString(R.string.document_type_hint_mandatory)
            binding.textInputLayoutDocumentNumber.hint = getString(R.string.document_number_hint_mandatory)
            binding.textInputLayoutNames.hint = getString(R.string.names_hint_mandatory)
            binding.textInputLayoutLastName1.hint = getString(R.string.last_name1_hint_mandatory)
            binding.textInputLayoutLastName2.hint = getString(R.string.last_name2_hint_mandatory)
            binding.textInputLayoutBirthDate.hint = getString(R.string.birthdate_dmy_hint_mandatory)
            binding.textInputLayoutSex.hint = getString(R.string.sex_hint_mandatory)
            binding.textInputLayoutStatus.hint = getString(R.string.status_hint_mandatory)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container; its root becomes the fragment's view.
        binding = FragmentAccidentNewPassengerPedestrianOccupantBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Example: isNew true gives the new-person title and the register label, while false gives
        // the modify title and the update label.
        binding.title.text = getString(if (formState.isNew) R.string.title_new_person else R.string.title_modify_person)
        binding.registerAction.text = getString(if (formState.isNew) R.string.register_title else R.string.update_title)

        if (!formState.isNew) {
            // In edit mode a null person leaves every field empty.
            formState.person?.let { person ->
                binding.edtPersonType.setText(person.personType)
                binding.edtPersonSituation.setText(person.personSituation)
                binding.edtDocumentType.setText(person.documentType)
                binding.edtDocumentNumber.setText(person.documentNumber)
                // A stored value such as 2020-03-05T00:00:00 is shown as 05/03/2020.
                binding.edtBirthDate.setText(person.birthDate.convertDate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"))
                binding.edtSex.setText(person.sex)
                binding.edtNames.setText(person.name)
                binding.edtLastName1.setText(person.lastName1)
                binding.edtLastName2.setText(person.lastName2)
                binding.edtStatus.setText(person.initialStatus)

                // If the record has no plate text, the plate is looked up by matching
                // involvedVehicleId, as a string, against spinner items built from the navigation
                // plates; otherwise the stored text is used.
                val plateNumber = when {
                    person.plateInvolvedVehicle.isEmpty() -> formState.involvedVehiclePlates.map(VehiclePlate::toSpinnerItem).findDescriptionById(person.involvedVehicleId.toString())
                    else -> person.plateInvolvedVehicle
                }
                binding.edtDriverCarPlate.setText(plateNumber)
            }
        }

        with(binding) {
            // The same listener class is reused across views, and each instance is told apart only
            // by its integer selector.
            consultAction.setOnClickListener(PedestrianDateClickListener(0, this@AccidentNewPassengerPedestrianFragment))

            birthDateView.setOnClickListener(PedestrianDateClickListener(1, this@AccidentNewPassengerPedestrianFragment))
            cancelAction.setOnClickListener(PedestrianDateClickListener(2, this@AccidentNewPassengerPedestrianFragment))

            // Submission gets the binding, so the listener can read the fields from it.
            registerAction.setOnClickListener(SubmitPersonClickListener(this, this@AccidentNewPassengerPedestrianFragment))
            personTypeView.setOnClickListener(PassengerSpinnerClickListener(0, this, this@AccidentNewPassengerPedestrianFragment))
            personSituationView.setOnClickListener(PersonSituationClickListener(this, this@AccidentNewPassengerPedestrianFragment))
            documentTypeView.setOnClickListener(PersonDocumentTypeClickListener(this, this@AccidentNewPassengerPedestrianFragment))

            sexView.setOnClickListener(PassengerSpinnerClickListener(1, this, this@AccidentNewPassengerPedestrianFragment))
            statusView.setOnClickListener(PassengerSpinnerClickListener(2, this, this@AccidentNewPassengerPedestrianFragment))
            plateView.setOnClickListener(PassengerSpinnerClickListener(3, this, this@AccidentNewPassengerPedestrianFragment))

            // The clear buttons share FieldClickListener, and each one has its own selector and
            // the binding.
            clearPersonType.setOnClickListener(FieldClickListener(3, this))
            clearPersonSituation.setOnClickListener(FieldClickListener(4, this))
            clearDocumentType.setOnClickListener(FieldClickListener(5, this))
            clearSex.setOnClickListener(FieldClickListener(0, this))
            clearStatus.setOnClickListener(FieldClickListener(1, this))
            clearPlate.setOnClickListener(FieldClickListener(2, this))
        }

        // Runs after the fields are filled so the hints match a situation loaded from an existing
        // record.
        updateFieldHints()

        with(personViewModel) {
            // Observing with viewLifecycleOwner stops the updates when the view is destroyed and
            // avoids duplicate observers when it is recreated.
            person.observe(viewLifecycleOwner, NationalCitizenObserver(this@AccidentNewPassengerPedestrianFragment))
            count.observe(viewLifecycleOwner, LiveDataObserver(0, this@AccidentNewPassengerPedestrianFragment))
            personStatus.observe(viewLifecycleOwner, LiveDataObserver(1, this@AccidentNewPassengerPedestrianFragment))
        }
    }
}
