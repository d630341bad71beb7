/*
 * Binds the passenger, pedestrian or occupant form the same way as the other form bindings:
 * inflate builds the tree, bind casts its root to NestedScrollView, and the private constructor
 * fills each field through find, which throws a NullPointerException naming the first id it cannot
 * locate. A binding therefore either exists with every view present or is not created at all.
 * Fields are grouped per input: a TextInputLayout, its TextInputEditText and, for several entries,
 * a plain View plus a clear ImageView.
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
 * View binding of layout fragment_accident_new_passenger_pedestrian_occupant:
 * the passenger / pedestrian / occupant form (AccidentNewPassengerPedestrianFragment). One field per view id the form reads.
 */
public final class FragmentAccidentNewPassengerPedestrianOccupantBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextInputLayout textInputLayoutPersonType;

    @NonNull
    public final TextInputEditText edtPersonType;

    @NonNull
    public final View personTypeView;

    @NonNull
    public final ImageView clearPersonType;

    @NonNull
    public final TextInputLayout textInputLayoutPersonSituation;

    @NonNull
    public final TextInputEditText edtPersonSituation;

    @NonNull
    public final View personSituationView;

    @NonNull
    public final ImageView clearPersonSituation;

    @NonNull
    public final TextInputLayout textInputLayoutDocumentType;

    @NonNull
    public final TextInputEditText edtDocumentType;

    @NonNull
    public final View documentTypeView;

    @NonNull
    public final ImageView clearDocumentType;

    @NonNull
    public final TextInputLayout textInputLayoutDocumentNumber;

    @NonNull
    public final TextInputEditText edtDocumentNumber;

    /**
     * Typed as MaterialButton, so the consultAction id must resolve to a MaterialButton; a plain
     * Button there would fail the cast at assignment.
     */
    @NonNull
    public final MaterialButton consultAction;

    @NonNull
    public final TextInputLayout textInputLayoutNames;

    @NonNull
    public final TextInputEditText edtNames;

    @NonNull
    public final TextInputLayout textInputLayoutLastName1;

    @NonNull
    public final TextInputEditText edtLastName1;

    @NonNull
    public final TextInputLayout textInputLayoutLastName2;

    @NonNull
    public final TextInputEditText edtLastName2;

    @NonNull
    public final TextInputLayout textInputLayoutBirthDate;

    @NonNull
    public final TextInputEditText edtBirthDate;

    /**
     * birthDateView comes without a matching clear ImageView, unlike sex, status and plate; adding
     * one to the layout needs a new field and find call here as well.
     */
    @NonNull
    public final View birthDateView;

    @NonNull
    public final TextInputLayout textInputLayoutSex;

    @NonNull
    public final TextInputEditText edtSex;

    @NonNull
    public final View sexView;

    @NonNull
    public final ImageView clearSex;

    @NonNull
    public final TextInputLayout textInputLayoutStatus;

    @NonNull
    public final TextInputEditText edtStatus;

    @NonNull
    public final View statusView;

    @NonNull
    public final ImageView clearStatus;

    /**
     * The layout id textInputLayoutCarPlate is paired here with edtDriverCarPlate, plateView and
     * clearPlate; the four ids do not share one stem, so renaming one in the layout means updating
     * only that lookup.
     */
    @NonNull
    public final TextInputLayout textInputLayoutCarPlate;

    @NonNull
    public final TextInputEditText edtDriverCarPlate;

    @NonNull
    public final View plateView;

    @NonNull
    public final ImageView clearPlate;

    @NonNull
    public final MaterialButton cancelAction;

    @NonNull
    public final MaterialButton registerAction;

    /**
     * Each find call is independent, so adding a view means a field, a find line here and the id
     * in the layout; the order of lines only decides which missing id is reported first.
     */
    private FragmentAccidentNewPassengerPedestrianOccupantBinding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
        this.title = find(rootView, R.id.title);
        this.textInputLayoutPersonType = find(rootView, R.id.textInputLayoutPersonType);
        this.edtPersonType = find(rootView, R.id.edtPersonType);
        this.personTypeView = find(rootView, R.id.personTypeView);
        this.clearPersonType = find(rootView, R.id.clearPersonType);
        this.textInputLayoutPersonSituation = find(rootView, R.id.textInputLayoutPersonSituation);
        this.edtPersonSituation = find(rootView, R.id.edtPersonSituation);
        this.personSituationView = find(rootView, R.id.personSituationView);
        this.clearPersonSituation = find(rootView, R.id.clearPersonSituation);
        this.textInputLayoutDocumentType = find(rootView, R.id.textInputLayoutDocumentType);
        this.edtDocumentType = find(rootView, R.id.edtDocumentType);
        this.documentTypeView = find(rootView, R.id.documentTypeView);
        this.clearDocumentType = find(rootView, R.id.clearDocumentType);
        this.textInputLayoutDocumentNumber = find(rootView, R.id.textInputLayoutDocumentNumber);
        this.edtDocumentNumber = find(rootView, R.id.edtDocumentNumber);
        this.consultAction = find(rootView, R.id.consultAction);
        this.textInputLayoutNames = find(rootView, R.id.textInputLayoutNames);
        this.edtNames = find(rootView, R.id.edtNames);
        this.textInputLayoutLastName1 = find(rootView, R.id.textInputLayoutLastName1);
        this.edtLastName1 = find(rootView, R.id.edtLastName1);
        this.textInputLayoutLastName2 = find(rootView, R.id.textInputLayoutLastName2);
        this.edtLastName2 = find(rootView, R.id.edtLastName2);
        this.textInputLayoutBirthDate = find(rootView, R.id.textInputLayoutBirthDate);
        this.edtBirthDate = find(rootView, R.id.edtBirthDate);
        this.birthDateView = find(rootView, R.id.birthDateView);
        this.textInputLayoutSex = find(rootView, R.id.textInputLayoutSex);
        this.edtSex = find(rootView, R.id.edtSex);
        this.sexView = find(rootView, R.id.sexView);
        this.clearSex = find(rootView, R.id.clearSex);
        this.textInputLayoutStatus = find(rootView, R.id.textInputLayoutStatus);
        this.edtStatus = find(rootView, R.id.edtStatus);
        this.statusView = find(rootView, R.id.statusView);
        this.clearStatus = find(rootView, R.id.clearStatus);
        this.textInputLayoutCarPlate = find(rootView, R.id.textInputLayoutCarPlate);
        this.edtDriverCarPlate = find(rootView, R.id.edtDriverCarPlate);
        this.plateView = find(rootView, R.id.plateView);
        this.clearPlate = find(rootView, R.id.clearPlate);
        this.cancelAction = find(rootView, R.id.cancelAction);
        this.registerAction = find(rootView, R.id.registerAction);
    }

    /**
     * Same object the binding was built from; the fields are its descendants, so they belong to
     * this one view tree.
     */
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccidentNewPassengerPedestrianOccupantBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false; attachToParent false keeps the null parent from
        // reaching addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccidentNewPassengerPedestrianOccupantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for LayoutParams; attachToRoot stays false so inflate returns
        // the layout root that bind expects rather than the parent.
        View root = inflater.inflate(R.layout.fragment_accident_new_passenger_pedestrian_occupant, parent, false);
        if (attachToParent) {
            // Manual attach replaces the inflater's own attach; a null parent here with
            // attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccidentNewPassengerPedestrianOccupantBinding bind(@NonNull View rootView) {
        // Also usable on a view inflated elsewhere, as long as its root is a NestedScrollView; any
        // other root type throws ClassCastException.
        return new FragmentAccidentNewPassengerPedestrianOccupantBinding((NestedScrollView) rootView);
    }

    /** Finds a view the binding requires; a missing one is a layout error, reported with its id name. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric id into its package:type/name form, so the message
            // shows which layout id is absent.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Unchecked cast: the real type check is the implicit cast where the constructor assigns
        // the result to a typed field.
        return (T) view;
    }
}
