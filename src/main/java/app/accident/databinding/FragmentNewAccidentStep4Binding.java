/*
 * Binds step 4 of the new-accident wizard: a scrolling summary of twelve text views and four
 * buttons. The text views cover latitude, longitude, three administrative levels, accident type,
 * date, time, police station, description, detail and image, and the buttons are cancel, two edit
 * actions and save. bind casts the root to NestedScrollView and hands it to the private
 * constructor. The constructor resolves every field through find, so a missing id throws before
 * any instance exists. The binding only holds views; the owning screen fills the summary and wires
 * the buttons.
 */
package app.accident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.zalteto.srat.R;

/**
 * View binding of layout fragment_new_accident_step4:
 * step 4 of the wizard (NewAccidentStep4Fragment): the summary and the save button.
 */
public final class FragmentNewAccidentStep4Binding {
    /**
     * Kept private; callers reach the scroll container only through getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView tvLatitude;

    @NonNull
    public final TextView tvLongitude;

    @NonNull
    public final TextView tvDepartment;

    @NonNull
    public final TextView tvProvince;

    @NonNull
    public final TextView tvDistrict;

    @NonNull
    public final TextView tvAccidentType;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvDetailPoliceStation;

    @NonNull
    public final TextView tvAccidentDescription;

    @NonNull
    public final TextView tvAccidentDetail;

    @NonNull
    public final TextView tvImage;

    @NonNull
    public final Button cancelAction;

    @NonNull
    public final Button editInfoAction;

    @NonNull
    public final Button editLocationAction;

    @NonNull
    public final Button saveAction;

    /**
     * Sixteen lookups run in declaration order; the first missing id stops construction with its
     * resource name.
     */
    private FragmentNewAccidentStep4Binding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
        this.tvLatitude = find(rootView, R.id.tvLatitude);
        this.tvLongitude = find(rootView, R.id.tvLongitude);
        this.tvDepartment = find(rootView, R.id.tvDepartment);
        this.tvProvince = find(rootView, R.id.tvProvince);
        this.tvDistrict = find(rootView, R.id.tvDistrict);
        this.tvAccidentType = find(rootView, R.id.tvAccidentType);
        this.tvDate = find(rootView, R.id.tvDate);
        this.tvTime = find(rootView, R.id.tvTime);
        this.tvDetailPoliceStation = find(rootView, R.id.tvDetailPoliceStation);
        this.tvAccidentDescription = find(rootView, R.id.tvAccidentDescription);
        this.tvAccidentDetail = find(rootView, R.id.tvAccidentDetail);
        this.tvImage = find(rootView, R.id.tvImage);
        this.cancelAction = find(rootView, R.id.cancelAction);
        this.editInfoAction = find(rootView, R.id.editInfoAction);
        this.editLocationAction = find(rootView, R.id.editLocationAction);
        // saveAction is the last lookup, so a layout without it still fails only after all the
        // others are resolved.
        this.saveAction = find(rootView, R.id.saveAction);
    }

    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewAccidentStep4Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no container layout parameters and attaches nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewAccidentStep4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false during inflation; attaching, when asked for, happens once through
        // addView.
        View root = inflater.inflate(R.layout.fragment_new_accident_step4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewAccidentStep4Binding bind(@NonNull View rootView) {
        // The root must be a NestedScrollView, or the cast throws ClassCastException.
        return new FragmentNewAccidentStep4Binding((NestedScrollView) rootView);
    }

    /** Finds a view the binding requires; a missing one is a layout error, reported with its id name. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName gives the id's package:type/entry name, so the error identifies the
            // missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Unchecked because of erasure; the type is checked where the result is stored into a
        // typed field.
        return (T) view;
    }
}
