package unnamed;

import android.view.View;

import app.accident.form.AccidentFilterState;
import app.accident.form.BaseFilterSheetFragment;
import app.accident.form.RadiusKm;

/**
 * Selector 0 resets the filter; selectors 1 to 4 pick a radius, so callers must wire positions in
 * this order.
 */
public final class DistanceFilterClickHandler implements View.OnClickListener {

    public final Object host;

    public final int selector;

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                BaseFilterSheetFragment host = (BaseFilterSheetFragment) this.host;
                AccidentFilterState viewModel = host.viewModel;
                // A null viewModel throws before reset, so the sheet stays open.
                if (viewModel == null) {
                    v0.l.c.j.j("viewModel");
                    throw null;
                }

                // The state is reset before the sheet is hidden.
                viewModel.reset();
                host.hideSheet();
                break;
            case 1:
                // Positions 1, 2, 3 and 4 map to KM_1, KM_3, KM_5 and KM_10 respectively.
                BaseFilterSheetFragment.applyColorsForState((BaseFilterSheetFragment) this.host, RadiusKm.KM_1);
                break;
            case 2:
                BaseFilterSheetFragment.applyColorsForState((BaseFilterSheetFragment) this.host, RadiusKm.KM_3);
                break;
            case 3:
                BaseFilterSheetFragment.applyColorsForState((BaseFilterSheetFragment) this.host, RadiusKm.KM_5);
                break;
            case 4:
                BaseFilterSheetFragment.applyColorsForState((BaseFilterSheetFragment) this.host, RadiusKm.KM_10);
                break;
            default:
                throw null;
        }
    }

    public DistanceFilterClickHandler(int position, Object host) {
        selector = position;
        this.host = host;
    }
}
