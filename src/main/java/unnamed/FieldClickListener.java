package unnamed;

import android.view.View;
import android.widget.EditText;

import app.accident.databinding.FragmentAccidentNewPassengerPedestrianOccupantBinding;

/**
 * Clear button for one input of the passenger / pedestrian / occupant form, with kind picking the
 * field: 0 sex, 1 initial status, 2 plate, 3 person type, 4 person situation, 5 document type.
 */
public final class FieldClickListener implements View.OnClickListener {
    public final Object binding;
    // Selects which input is cleared.
    public final int kind;

    public FieldClickListener(int kind, Object binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        FragmentAccidentNewPassengerPedestrianOccupantBinding form = (FragmentAccidentNewPassengerPedestrianOccupantBinding) this.binding;
        EditText input;
        if (kind == 0) {
            input = form.edtSex;
        } else if (kind == 1) {
            input = form.edtStatus;
        } else if (kind == 2) {
            input = form.edtDriverCarPlate;
        } else if (kind == 3) {
            input = form.edtPersonType;
        } else if (kind == 4) {
            input = form.edtPersonSituation;
        } else if (kind == 5) {
            input = form.edtDocumentType;
        } else {
            throw new IllegalStateException("Unknown field kind " + kind);
        }
        input.setText("");
    }
}
