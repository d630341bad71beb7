/*
 * Reacts to an Integer live value in a filter sheet. Kind 0 selects the matching radius option and
 * kind 1 writes a description for the value into the radius input. Other kinds throw.
 */
package unnamed;

import androidx.lifecycle.Observer;

import app.accident.form.BaseFilterSheetFragment;
import app.accident.form.RadiusKm;
import app.core.util.AppHelpers;

public final class DistanceObserver<T> implements Observer<T> {
    public DistanceObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public final int kind;
    public final Object owner;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T value) {
        int kind = this.kind;
        if (kind == 0) {
            Integer distance = (Integer) value;
            // Only 1, 3, 5 and 10 are mapped, to R_1, R_3, R_5 and R_10. Null or any other number
            // changes nothing.
            if (distance != null && distance.intValue() == 1) {
                ((BaseFilterSheetFragment) this.owner).selectRange(RadiusKm.R_1);
            } else if (distance != null && distance.intValue() == 3) {
                ((BaseFilterSheetFragment) this.owner).selectRange(RadiusKm.R_3);
            } else if (distance != null && distance.intValue() == 5) {
                ((BaseFilterSheetFragment) this.owner).selectRange(RadiusKm.R_5);
            } else if (distance != null && distance.intValue() == 10) {
                ((BaseFilterSheetFragment) this.owner).selectRange(RadiusKm.R_10);
            }
        } else if (kind == 1) {
            // Here the value is unboxed without a null check, so null throws. Otherwise 3, for
            // example, becomes "3", and the description of the item with that id in
            // accidentTypeItems is shown.
            Integer distance = (Integer) value;
            ((BaseFilterSheetFragment) this.owner).getBinding().radiusInput
                    .setText(AppHelpers.findDescriptionById(((BaseFilterSheetFragment) this.owner).accidentTypeItems(), String.valueOf(distance.intValue())));
        } else {
            throw null;
        }
    }
}
