/*
 * Binds the views of the fragment_new_accident_step3 layout, resolving every view once so callers
 * use typed fields. bind only casts the root and hands it to the private constructor, which looks
 * up each child through find. A missing id throws there, so a binding that gets built has all of
 * its fields set. inflate builds the tree and routes it through bind.
 */
package app.accident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.zalteto.srat.R;

/**
 * View binding of layout fragment_new_accident_step3:
 * step 3 of the wizard (NewAccidentStep3Fragment): the accident's data, with the police-station sheet.
 */
public final class AccidentStep3Binding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextInputEditText accidentTypeInput;

    @NonNull
    public final View accidentTypeView;

    @NonNull
    public final TextInputEditText dateInput;

    @NonNull
    public final View dateView;

    @NonNull
    public final TextInputEditText timeInput;

    @NonNull
    public final View timeView;

    @NonNull
    public final TextInputEditText imageInput;

    @NonNull
    public final View imgView;

    @NonNull
    public final TextInputEditText policeStationInput;

    @NonNull
    public final View policeStationView;

    @NonNull
    public final TextInputEditText descriptionInput;

    @NonNull
    public final TextInputEditText detailInput;

    @NonNull
    public final Button continueAction;

    @NonNull
    public final Button cancelAction;

    /**
     * Private, so every instance comes from bind. Each find result is cast to the field's declared
     * type at this assignment, so an id whose view has the wrong class throws ClassCastException
     * here.
     */
    private AccidentStep3Binding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.accidentTypeInput = find(rootView, R.id.accidentTypeInput);
        this.accidentTypeView = find(rootView, R.id.accidentTypeView);
        this.dateInput = find(rootView, R.id.dateInput);
        this.dateView = find(rootView, R.id.dateView);
        this.timeInput = find(rootView, R.id.timeInput);
        this.timeView = find(rootView, R.id.timeView);
        this.imageInput = find(rootView, R.id.imageInput);
        this.imgView = find(rootView, R.id.imgView);
        this.policeStationInput = find(rootView, R.id.policeStationInput);
        this.policeStationView = find(rootView, R.id.policeStationView);
        this.descriptionInput = find(rootView, R.id.descriptionInput);
        this.detailInput = find(rootView, R.id.detailInput);
        this.continueAction = find(rootView, R.id.continueAction);
        this.cancelAction = find(rootView, R.id.cancelAction);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccidentStep3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccidentStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root, not the parent; the parent
        // only supplies layout params. A true attachToParent with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_new_accident_step3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccidentStep3Binding bind(@NonNull View rootView) {
        // The cast requires the layout root to be a FrameLayout; a root of another class throws
        // ClassCastException before any child is looked up.
        return new AccidentStep3Binding((FrameLayout) rootView);
    }

    /** Finds a view the binding requires; a missing one is a layout error, reported with its id name. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast is unchecked because of generic erasure, so a type mismatch surfaces at the
        // caller's assignment, not inside this method.
        return (T) view;
    }
}
