/*
 * Binds the road-situation form: inflate creates the tree, bind casts the root to
 * NestedScrollView, and the private constructor resolves every field with find, which throws on
 * any missing id. The form has three picker entries, road type, urban zone and walkability, each
 * bound as an edit text, a plain View and a clear ImageView, plus a separate layout and edit text
 * for another road type.
 */
package app.accident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.zalteto.srat.R;

/**
 * View binding of layout fragment_accident_new_road_situation:
 * the road-situation form (AccidentNewRoadSituationFragment). One field per view id the form reads.
 */
public final class FragmentAccidentNewRoadSituationBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView title;

    /**
     * Unlike the other-road-type entry, the main road type has no TextInputLayout field; only its
     * edit text, view and clear icon are bound.
     */
    @NonNull
    public final TextInputEditText edtRoadType;

    @NonNull
    public final View roadTypeView;

    @NonNull
    public final ImageView clearRoad;

    @NonNull
    public final TextInputLayout textInputLayoutOtherRoadType;

    @NonNull
    public final TextInputEditText edtOtherRoadType;

    @NonNull
    public final TextInputEditText edtUrbanZone;

    @NonNull
    public final View urbanZoneView;

    @NonNull
    public final ImageView clearZone;

    @NonNull
    public final TextInputEditText edtWalkability;

    @NonNull
    public final View walkabilityView;

    @NonNull
    public final ImageView clearWalkability;

    @NonNull
    public final MaterialButton cancelAction;

    @NonNull
    public final MaterialButton registerAction;

    /**
     * All fourteen lookups run at construction, so a renamed id in the layout fails here with its
     * name rather than later on first use.
     */
    private FragmentAccidentNewRoadSituationBinding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
        this.title = find(rootView, R.id.title);
        this.edtRoadType = find(rootView, R.id.edtRoadType);
        this.roadTypeView = find(rootView, R.id.roadTypeView);
        this.clearRoad = find(rootView, R.id.clearRoad);
        this.textInputLayoutOtherRoadType = find(rootView, R.id.textInputLayoutOtherRoadType);
        this.edtOtherRoadType = find(rootView, R.id.edtOtherRoadType);
        this.edtUrbanZone = find(rootView, R.id.edtUrbanZone);
        this.urbanZoneView = find(rootView, R.id.urbanZoneView);
        this.clearZone = find(rootView, R.id.clearZone);
        this.edtWalkability = find(rootView, R.id.edtWalkability);
        this.walkabilityView = find(rootView, R.id.walkabilityView);
        this.clearWalkability = find(rootView, R.id.clearWalkability);
        this.cancelAction = find(rootView, R.id.cancelAction);
        this.registerAction = find(rootView, R.id.registerAction);
    }

    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccidentNewRoadSituationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent; the inflater itself never attaches, so the
     * returned binding's root is the layout root.
     */
    @NonNull
    public static FragmentAccidentNewRoadSituationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_accident_new_road_situation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccidentNewRoadSituationBinding bind(@NonNull View rootView) {
        // Root must be a NestedScrollView; a differently rooted layout throws ClassCastException
        // here.
        return new FragmentAccidentNewRoadSituationBinding((NestedScrollView) rootView);
    }

    /** Finds a view the binding requires; a missing one is a layout error, reported with its id name. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            // Throws with the id's resource name rather than returning null, so no field is left
            // null by a missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
