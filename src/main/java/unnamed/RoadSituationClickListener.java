/*
 * Click listener for the road situation form that opens a spinner picker, with kind 0 choosing
 * walkability and kind 1 urban zone. Each branch takes its item list from the fragment's view
 * model, its title from a string resource and its input from the bound layout. It then passes all
 * three to AppHelpers.showSpinnerPicker. The two branches differ only in which list, title and
 * input they use.
 */
package unnamed;

import android.view.View;

import app.accident.databinding.FragmentAccidentNewRoadSituationBinding;
import app.core.util.AppHelpers;
import com.google.android.material.textfield.TextInputEditText;
import com.zalteto.srat.R;
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewRoadSituationFragment;
import com.zalteto.srat.presentation.widget.SpinnerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RoadSituationClickListener implements View.OnClickListener {
    /**
     * Bound road situation layout, cast to FragmentAccidentNewRoadSituationBinding to reach the
     * two inputs.
     */
    public final Object binding;
    // Selects which selection dialog is opened.
    public final int kind;
    public final Object fragment;

    public RoadSituationClickListener(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.binding = obj;
        this.fragment = obj2;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind == 0) {
            AccidentNewRoadSituationFragment roadSituationFragment = (AccidentNewRoadSituationFragment) this.fragment;
            int defaultIndex = AccidentNewRoadSituationFragment.DEFAULT_INDEX;
            List<SpinnerView.Item> list = roadSituationFragment.getViewModel().getWalkabilityItems();
            AccidentNewRoadSituationFragment titleFragment = (AccidentNewRoadSituationFragment) this.fragment;
            String title = titleFragment.getString(R.string.accident_road_situation_walkability);
            // The null checks on the title and the input run before the picker is shown, so a
            // missing value throws here rather than inside showSpinnerPicker.
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.accid…ad_situation_walkability)");
            TextInputEditText walkabilityInput = ((FragmentAccidentNewRoadSituationBinding) this.binding).edtWalkability;
            Intrinsics.checkNotNullExpressionValue(walkabilityInput, "edtWalkability");
            AppHelpers.showSpinnerPicker(titleFragment, list, title, walkabilityInput);
        } else if (kind == 1) {
            AccidentNewRoadSituationFragment roadSituationFragment = (AccidentNewRoadSituationFragment) this.fragment;
            int defaultIndex = AccidentNewRoadSituationFragment.DEFAULT_INDEX;
            List<SpinnerView.Item> list = roadSituationFragment.getViewModel().getUrbanZoneItems();
            AccidentNewRoadSituationFragment titleFragment = (AccidentNewRoadSituationFragment) this.fragment;
            String title = titleFragment.getString(R.string.urban_zone_hint);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.urban_zone_hint)");
            TextInputEditText urbanZoneInput = ((FragmentAccidentNewRoadSituationBinding) this.binding).edtUrbanZone;
            Intrinsics.checkNotNullExpressionValue(urbanZoneInput, "edtUrbanZone");
            AppHelpers.showSpinnerPicker(titleFragment, list, title, urbanZoneInput);
        } else {
            // Kinds other than 0 and 1 throw a NullPointerException via throw null.
            throw null;
        }
    }
}
