/*
 * Holds the views of the filter sheet layout, whose root is a CoordinatorLayout with a
 * NestedScrollView sheet inside. inflate builds the tree and passes its root to bind, which looks
 * up each child by id and hands all of them to the public constructor in one call. Unlike the form
 * bindings, lookups here are plain findViewById calls with no null check, so an id absent from the
 * layout leaves its field null instead of failing at bind time.
 */
package app.accident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalteto.srat.R;

/**
 * View binding of fragment_filters: the filter sheet of BaseFilterSheetFragment.
 */
public final class FragmentFiltersBinding {
    /**
     * Public, unlike the private root fields of the form bindings, and also returned by getRoot.
     */
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final NestedScrollView filterSheet;

    @NonNull
    public final TextInputEditText edtAccidentCode;

    @NonNull
    public final TextInputLayout accidentTypeView;

    @NonNull
    public final TextInputEditText edtAccidentType;

    @NonNull
    public final TextInputLayout departmentView;

    @NonNull
    public final TextInputEditText edtDepartment;

    @NonNull
    public final TextInputLayout provinceView;

    @NonNull
    public final TextInputEditText edtProvince;

    @NonNull
    public final TextInputLayout districtView;

    @NonNull
    public final TextInputEditText edtDistrict;

    @NonNull
    public final TextInputLayout startDateView;

    @NonNull
    public final TextInputEditText edtStartDate;

    @NonNull
    public final TextInputLayout endDateView;

    @NonNull
    public final TextInputEditText edtEndDate;

    /**
     * Like edtAccidentCode, radiusInput has no TextInputLayout field of its own, unlike the
     * accident type, location and date entries.
     */
    @NonNull
    public final TextInputEditText radiusInput;

    @NonNull
    public final MaterialButton action1Km;

    @NonNull
    public final MaterialButton action3Km;

    @NonNull
    public final MaterialButton action5Km;

    @NonNull
    public final MaterialButton action10Km;

    @NonNull
    public final CheckBox ckbOver30days;

    /**
     * Typed as Button, so a MaterialButton in the layout also fits here, as it extends Button.
     */
    @NonNull
    public final Button applyFiltersAction;

    @NonNull
    public final Button clearFilterAction;

    /**
     * Public and positional: the twenty-three parameters must be passed in field order, and since
     * eight are TextInputEditText and six TextInputLayout, swapping two of the same type compiles
     * and silently binds the wrong view.
     */
    public FragmentFiltersBinding(@NonNull CoordinatorLayout rootLayout, @NonNull NestedScrollView filterSheet, @NonNull TextInputEditText edtAccidentCode, @NonNull TextInputLayout accidentTypeView, @NonNull TextInputEditText edtAccidentType, @NonNull TextInputLayout departmentView, @NonNull TextInputEditText edtDepartment, @NonNull TextInputLayout provinceView, @NonNull TextInputEditText edtProvince, @NonNull TextInputLayout districtView, @NonNull TextInputEditText edtDistrict, @NonNull TextInputLayout startDateView, @NonNull TextInputEditText edtStartDate, @NonNull TextInputLayout endDateView, @NonNull TextInputEditText edtEndDate, @NonNull TextInputEditText radiusInput, @NonNull MaterialButton action1Km, @NonNull MaterialButton action3Km, @NonNull MaterialButton action5Km, @NonNull MaterialButton action10Km, @NonNull CheckBox ckbOver30days, @NonNull Button applyFiltersAction, @NonNull Button clearFilterAction) {
        this.rootLayout = rootLayout;
        this.filterSheet = filterSheet;
        this.edtAccidentCode = edtAccidentCode;
        this.accidentTypeView = accidentTypeView;
        this.edtAccidentType = edtAccidentType;
        this.departmentView = departmentView;
        this.edtDepartment = edtDepartment;
        this.provinceView = provinceView;
        this.edtProvince = edtProvince;
        this.districtView = districtView;
        this.edtDistrict = edtDistrict;
        this.startDateView = startDateView;
        this.edtStartDate = edtStartDate;
        this.endDateView = endDateView;
        this.edtEndDate = edtEndDate;
        this.radiusInput = radiusInput;
        this.action1Km = action1Km;
        this.action3Km = action3Km;
        this.action5Km = action5Km;
        this.action10Km = action10Km;
        this.ckbOver30days = ckbOver30days;
        this.applyFiltersAction = applyFiltersAction;
        this.clearFilterAction = clearFilterAction;
    }

    /**
     * Returns rootLayout, the CoordinatorLayout; filterSheet is a separate field for the scrolling
     * sheet inside it.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only; attachToRoot is false so the CoordinatorLayout
        // root, not the parent, is what bind receives.
        View root = inflater.inflate(R.layout.fragment_filters, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here with a NullPointerException,
            // before any view is looked up.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFiltersBinding bind(@NonNull View rootView) {
        // Each findViewById is generic, so its return type is inferred from the matching
        // constructor parameter and cast there; a view of another class fails with
        // ClassCastException, while a missing id passes null through. The argument list must stay
        // in the constructor's parameter order.
        return new FragmentFiltersBinding((CoordinatorLayout) rootView,
                rootView.findViewById(R.id.filterSheet),
                rootView.findViewById(R.id.edtAccidentCode),
                rootView.findViewById(R.id.accidentTypeView),
                rootView.findViewById(R.id.edtAccidentType),
                rootView.findViewById(R.id.departmentView),
                rootView.findViewById(R.id.edtDepartment),
                rootView.findViewById(R.id.provinceView),
                rootView.findViewById(R.id.edtProvince),
                rootView.findViewById(R.id.districtView),
                rootView.findViewById(R.id.edtDistrict),
                rootView.findViewById(R.id.startDateView),
                rootView.findViewById(R.id.edtStartDate),
                rootView.findViewById(R.id.endDateView),
                rootView.findViewById(R.id.edtEndDate),
                rootView.findViewById(R.id.radiusInput),
                rootView.findViewById(R.id.action1Km),
                rootView.findViewById(R.id.action3Km),
                rootView.findViewById(R.id.action5Km),
                rootView.findViewById(R.id.action10Km),
                rootView.findViewById(R.id.ckbOver30days),
                rootView.findViewById(R.id.applyFiltersAction),
                rootView.findViewById(R.id.clearFilterAction));
    }
}
