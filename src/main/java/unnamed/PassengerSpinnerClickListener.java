/*
 * Opens a choice picker for one field of the passenger or pedestrian form per kind, from 0 to 3.
 * The person type, sex and status choices come from the fragment's person view model. The car
 * plate choices are built from the involved-vehicle plates in the fragment's form state. Every
 * kind hands the fragment, the items, a hint string and the binding's target input to
 * AppHelpers.showSpinnerPicker; any other kind throws.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.zalteto.srat.R;
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewPassengerPedestrianFragment;
import com.zalteto.srat.presentation.ui.accident.edition.forms.model.VehiclePlate;
import com.zalteto.srat.presentation.widget.SpinnerView;
import app.accident.databinding.FragmentAccidentNewPassengerPedestrianOccupantBinding;
import app.core.util.AppHelpers;

import java.util.ArrayList;
import java.util.List;

public final class PassengerSpinnerClickListener implements View.OnClickListener {
    public PassengerSpinnerClickListener(int kind, Object binding, Object fragment) {
        this.kind = kind;
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Picks the target input: 0 edtPersonType, 1 edtSex, 2 edtStatus, 3 edtDriverCarPlate.
     */
    public final int kind;
    /**
     * Cast to FragmentAccidentNewPassengerPedestrianOccupantBinding on each click and used only to
     * find the input that receives the chosen text.
     */
    public final Object binding;
    /**
     * Cast to AccidentNewPassengerPedestrianFragment. It supplies the view model lists, the form
     * state, the hint strings and the host of the picker.
     */
    public final Object fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int kind = this.kind;
        if (kind == 0) {
            AccidentNewPassengerPedestrianFragment passengerFragment = (AccidentNewPassengerPedestrianFragment) this.fragment;
            int defaultValue = AccidentNewPassengerPedestrianFragment.DEFAULT_VALUE;
            List<SpinnerView.Item> items = passengerFragment.getPersonViewModel().getPersonTypeItems();
            String hint = ((AccidentNewPassengerPedestrianFragment) this.fragment).getString(R.string.person_type_hint);
            TextInputEditText input = ((FragmentAccidentNewPassengerPedestrianOccupantBinding) this.binding).edtPersonType;
            AppHelpers.showSpinnerPicker(passengerFragment, items, hint, input);
        } else if (kind == 1) {
            AccidentNewPassengerPedestrianFragment passengerFragment = (AccidentNewPassengerPedestrianFragment) this.fragment;
            int defaultValue = AccidentNewPassengerPedestrianFragment.DEFAULT_VALUE;
            List<SpinnerView.Item> items = passengerFragment.getPersonViewModel().getSexItems();
            String hint = ((AccidentNewPassengerPedestrianFragment) this.fragment).getString(R.string.sex_hint);
            TextInputEditText input = ((FragmentAccidentNewPassengerPedestrianOccupantBinding) this.binding).edtSex;
            AppHelpers.showSpinnerPicker(passengerFragment, items, hint, input);
        } else if (kind == 2) {
            AccidentNewPassengerPedestrianFragment passengerFragment = (AccidentNewPassengerPedestrianFragment) this.fragment;
            int defaultValue = AccidentNewPassengerPedestrianFragment.DEFAULT_VALUE;
            List<SpinnerView.Item> items = passengerFragment.getPersonViewModel().getStatusItems();
            String hint = ((AccidentNewPassengerPedestrianFragment) this.fragment).getString(R.string.status_hint);
            TextInputEditText input = ((FragmentAccidentNewPassengerPedestrianOccupantBinding) this.binding).edtStatus;
            AppHelpers.showSpinnerPicker(passengerFragment, items, hint, input);
        } else if (kind == 3) {
            AccidentNewPassengerPedestrianFragment passengerFragment = (AccidentNewPassengerPedestrianFragment) this.fragment;
            int defaultValue = AccidentNewPassengerPedestrianFragment.DEFAULT_VALUE;
            // The plates are read from the fragment's form state, not from navigation arguments,
            // so the choices reflect whatever that state holds at click time.
            VehiclePlate[] plates = passengerFragment.getFormState().getInvolvedVehiclePlates();
            // One spinner item per plate, in array order. Two plates give two choices; an empty
            // array passes an empty list.
            ArrayList plateItems = new ArrayList(plates.length);
            for (VehiclePlate vehiclePlate : plates) {
                plateItems.add(vehiclePlate.toSpinnerItem());
            }
            // This kind uses the optional-plate hint, unlike the driver form's plate picker.
            String hint = ((AccidentNewPassengerPedestrianFragment) this.fragment).getString(R.string.driver_car_plate_optional_hint);
            TextInputEditText input = ((FragmentAccidentNewPassengerPedestrianOccupantBinding) this.binding).edtDriverCarPlate;
            AppHelpers.showSpinnerPicker(passengerFragment, plateItems, hint, input);
        } else {
            throw null;
        }
    }
}
