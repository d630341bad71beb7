/*
 * Empties a single text input of the involved-vehicle binding when its view is clicked. One class
 * serves eight clear buttons because a listener is built once per kind, each with the same
 * binding.
 */
package unnamed;

import android.view.View;

import app.accident.databinding.FragmentAccidentNewInvolvedVehicleBinding;

/**
 * Clears one input of the involved-vehicle form per kind, 0 to 7: 0 vehicle type, 1 SOAT status,
 * 2 SOAT company, 3 CITV status, 4 transport mode, 5 mode status, 6 circulation card, 7 vehicle
 * situation. Any other kind throws.
 */
public final class ClearTextClickListener implements View.OnClickListener {
    public ClearTextClickListener(int kind, Object binding) {
        this.kind = kind;
        this.binding = binding;
    }

    /**
     * Fixed at construction and checked on every click. Values outside 0 to 7 reach the default
     * branch and throw a NullPointerException.
     */
    public final int kind;
    /**
     * Cast to FragmentAccidentNewInvolvedVehicleBinding on each click. Passing any other object
     * therefore fails with a ClassCastException only when the button is pressed, not when the
     * listener is built.
     */
    public final Object binding;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (kind) {
            // Each case sets the empty string and returns at once, so exactly one input changes
            // per click.
            case 0:
                ((FragmentAccidentNewInvolvedVehicleBinding) this.binding).edtVehicleType.setText("");
                return;
            case 1:
                ((FragmentAccidentNewInvolvedVehicleBinding) this.binding).edtSoatStatus.setText("");
                return;
            case 2:
                ((FragmentAccidentNewInvolvedVehicleBinding) this.binding).edtSoatCompany.setText("");
                return;
            case 3:
                ((FragmentAccidentNewInvolvedVehicleBinding) this.binding).edtCitvStatus.setText("");
                return;
            case 4:
                ((FragmentAccidentNewInvolvedVehicleBinding) this.binding).edtTransportMode.setText("");
                return;
            case 5:
                ((FragmentAccidentNewInvolvedVehicleBinding) this.binding).edtModeStatus.setText("");
                return;
            case 6:
                ((FragmentAccidentNewInvolvedVehicleBinding) this.binding).edtCirculationCard.setText("");
                return;
            case 7:
                ((FragmentAccidentNewInvolvedVehicleBinding) this.binding).edtVehicleSituation.setText("");
                return;
            default:
                throw null;
        }
    }
}
