/*
 * Empties one text field on a road situation form when clicked; a selector fixed at construction
 * picks the field.
 */
package unnamed;

import android.view.View;

import app.accident.databinding.FragmentAccidentNewRoadSituationBinding;

/**
 * Selectors 0, 1 and 2 clear road type, urban zone and walkability; binding must be a
 * FragmentAccidentNewRoadSituationBinding.
 */
public final class ClearFieldClickHandler implements View.OnClickListener {

    public final Object binding;
    public final int selector;

    @Override
    public final void onClick(View view) {
        switch (this.selector) {

            case 0:

                ((FragmentAccidentNewRoadSituationBinding) this.binding).edtRoadType.setText("");
                break;
            case 1:

                ((FragmentAccidentNewRoadSituationBinding) this.binding).edtUrbanZone.setText("");
                break;
            case 2:

                ((FragmentAccidentNewRoadSituationBinding) this.binding).edtWalkability.setText("");
                break;
            default:
                // Selectors other than 0, 1 or 2 throw NullPointerException from throw null, and
                // nothing is cleared.
                throw null;
        }

    }

    /**
     * The binding is stored without a type check; a wrong type surfaces as ClassCastException only
     * on click.
     */
    public ClearFieldClickHandler(int selector, Object binding) {

        this.selector = selector;
        this.binding = binding;
    }
}
