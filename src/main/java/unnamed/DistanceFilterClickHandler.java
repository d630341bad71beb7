/*
 * Handles clicks on a filter sheet. Selector 0 resets the view model's filter and hides the sheet,
 * while selectors 1 to 4 pick a search radius through the fragment's selectRange.
 */
package unnamed;

import android.view.View;

import app.accident.form.AccidentFilterState;
import app.accident.form.BaseFilterSheetFragment;
import app.accident.form.RadiusKm;
import kotlin.jvm.internal.Intrinsics;

public final class DistanceFilterClickHandler implements View.OnClickListener {

    /**
     * Kept as Object and cast to BaseFilterSheetFragment on each click rather than at
     * construction.
     */
    public final Object host;

    public final int selector;

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                BaseFilterSheetFragment host = (BaseFilterSheetFragment) this.host;
                AccidentFilterState viewModel = host.viewModel;
                // viewModel is a Kotlin lateinit field; reading it before it is set throws an
                // uninitialized-property error, so neither reset nor hideSheet runs.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                viewModel.reset();
                host.hideSheet();
                break;
            case 1:
                // Positions 1, 2, 3 and 4 map to R_1, R_3, R_5 and R_10 respectively.
                ((BaseFilterSheetFragment) this.host).selectRange(RadiusKm.R_1);
                break;
            case 2:
                ((BaseFilterSheetFragment) this.host).selectRange(RadiusKm.R_3);
                break;
            case 3:
                ((BaseFilterSheetFragment) this.host).selectRange(RadiusKm.R_5);
                break;
            case 4:
                ((BaseFilterSheetFragment) this.host).selectRange(RadiusKm.R_10);
                break;
            default:
                // Any selector outside 0 to 4 throws NullPointerException through throw null.
                throw null;
        }
    }

    /**
     * No range or type check here, so a bad position or host type fails only when a click arrives.
     */
    public DistanceFilterClickHandler(int position, Object host) {
        selector = position;
        this.host = host;
    }
}
