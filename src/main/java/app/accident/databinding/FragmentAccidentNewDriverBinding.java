/*
 * Resolves every view of the fragment_accident_new_driver form into typed fields. bind casts the
 * root to NestedScrollView and hands it to the private constructor, which looks up each child in
 * turn with find. A missing id throws NullPointerException naming the id, so a binding that gets
 * built has all of its fields set. Several inputs come as a group of a TextInputLayout, its
 * TextInputEditText, a View and an ImageView, as for driver type, sex and plate. The binding keeps
 * each of these as a separate field and links none of them.
 */
package app.accident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.zalteto.srat.R;

/**
 * View binding of layout fragment_accident_new_driver:
 * the driver form (AccidentNewDriverFragment). One field per view id the form reads.
 */
public final class FragmentAccidentNewDriverBinding {
    /**
     * Private, so callers reach it only through getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextInputLayout textInputLayoutDriverType;

    @NonNull
    public final TextInputEditText edtDriverType;

    @NonNull
    public final View driverTypeView;

    @NonNull
    public final ImageView clearDriverType;

    @NonNull
    public final TextInputLayout textInputLayoutDriverSituation;

    @NonNull
    public final TextInputEditText edtDriverSituation;

    @NonNull
    public final View driverSituationView;

    @NonNull
    public final ImageView clearDriverSituation;

    @NonNull
    public final TextInputLayout textInputLayoutDocumentType;

    @NonNull
    public final TextInputEditText edtDocumentType;

    @NonNull
    public final View documentTypeView;

    @NonNull
    public final ImageView clearDocumentType;

    /**
     * Unlike the driver type group, the document number group has only its layout and edit text,
     * with consultAction bound right after it.
     */
    @NonNull
    public final TextInputLayout textInputLayoutDocumentNumber;

    @NonNull
    public final TextInputEditText edtDocumentNumber;

    /**
     * consultAction, cancelAction and registerAction are all MaterialButtons, and the binding sets
     * no listener on any of them.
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

    /**
     * The birth date group has a View but no clear ImageView, unlike driver type, sex or license.
     */
    @NonNull
    public final TextInputLayout textInputLayoutBirthDate;

    @NonNull
    public final TextInputEditText edtBirthDate;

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
    public final TextInputLayout textInputLayoutLicense;

    @NonNull
    public final TextInputEditText edtLicense;

    @NonNull
    public final View licenseView;

    @NonNull
    public final ImageView clearLicense;

    @NonNull
    public final TextView havePenaltiesTitle;

    /**
     * rdbYes and rdbNo are bound separately from rdGroupHavePenalties, and the binding never reads
     * which one is checked.
     */
    @NonNull
    public final RadioGroup rdGroupHavePenalties;

    @NonNull
    public final RadioButton rdbYes;

    @NonNull
    public final RadioButton rdbNo;

    /**
     * textInputLayoutFirmPoint goes with edtFirmPoints. The two names differ in number, and each
     * matches the id used for it in the constructor.
     */
    @NonNull
    public final TextInputLayout textInputLayoutFirmPoint;

    @NonNull
    public final TextInputEditText edtFirmPoints;

    /**
     * The dosaje inputs each have a View but no TextInputLayout or clear field in this binding.
     */
    @NonNull
    public final TextInputEditText edtEthylDosaje;

    @NonNull
    public final View ethylDosajeView;

    @NonNull
    public final TextInputEditText edtDosajeResult;

    @NonNull
    public final View dosajeResultView;

    @NonNull
    public final TextInputLayout textInputLayoutDriverStatus;

    @NonNull
    public final TextInputEditText edtDriverStatus;

    @NonNull
    public final View driverStatusView;

    @NonNull
    public final ImageView clearDriverStatus;

    @NonNull
    public final TextInputLayout textInputLayoutDriverCarPlate;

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
     * Private, so instances come only from bind. Each find result is cast at its assignment to the
     * field's type, so a view of the wrong class throws ClassCastException here. The first missing
     * id stops construction, so callers never get a partly built binding.
     */
    private FragmentAccidentNewDriverBinding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
        this.title = find(rootView, R.id.title);
        this.textInputLayoutDriverType = find(rootView, R.id.textInputLayoutDriverType);
        this.edtDriverType = find(rootView, R.id.edtDriverType);
        this.driverTypeView = find(rootView, R.id.driverTypeView);
        this.clearDriverType = find(rootView, R.id.clearDriverType);
        this.textInputLayoutDriverSituation = find(rootView, R.id.textInputLayoutDriverSituation);
        this.edtDriverSituation = find(rootView, R.id.edtDriverSituation);
        this.driverSituationView = find(rootView, R.id.driverSituationView);
        this.clearDriverSituation = find(rootView, R.id.clearDriverSituation);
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
        this.textInputLayoutLicense = find(rootView, R.id.textInputLayoutLicense);
        this.edtLicense = find(rootView, R.id.edtLicense);
        this.licenseView = find(rootView, R.id.licenseView);
        this.clearLicense = find(rootView, R.id.clearLicense);
        this.havePenaltiesTitle = find(rootView, R.id.havePenaltiesTitle);
        this.rdGroupHavePenalties = find(rootView, R.id.rdGroupHavePenalties);
        this.rdbYes = find(rootView, R.id.rdbYes);
        this.rdbNo = find(rootView, R.id.rdbNo);
        this.textInputLayoutFirmPoint = find(rootView, R.id.textInputLayoutFirmPoint);
        this.edtFirmPoints = find(rootView, R.id.edtFirmPoints);
        this.edtEthylDosaje = find(rootView, R.id.edtEthylDosaje);
        this.ethylDosajeView = find(rootView, R.id.ethylDosajeView);
        this.edtDosajeResult = find(rootView, R.id.edtDosajeResult);
        this.dosajeResultView = find(rootView, R.id.dosajeResultView);
        this.textInputLayoutDriverStatus = find(rootView, R.id.textInputLayoutDriverStatus);
        this.edtDriverStatus = find(rootView, R.id.edtDriverStatus);
        this.driverStatusView = find(rootView, R.id.driverStatusView);
        this.clearDriverStatus = find(rootView, R.id.clearDriverStatus);
        this.textInputLayoutDriverCarPlate = find(rootView, R.id.textInputLayoutDriverCarPlate);
        this.edtDriverCarPlate = find(rootView, R.id.edtDriverCarPlate);
        this.plateView = find(rootView, R.id.plateView);
        this.clearPlate = find(rootView, R.id.clearPlate);
        this.cancelAction = find(rootView, R.id.cancelAction);
        this.registerAction = find(rootView, R.id.registerAction);
    }

    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccidentNewDriverBinding inflate(@NonNull LayoutInflater inflater) {
        // No-parent form: inflated without container layout params and not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccidentNewDriverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent false makes inflate return the layout root rather than the parent, which
        // is what bind needs. The parent only lends layout params here.
        View root = inflater.inflate(R.layout.fragment_accident_new_driver, parent, false);
        // Manual attach; a true flag with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccidentNewDriverBinding bind(@NonNull View rootView) {
        // The cast needs the root to be a NestedScrollView; a root of another class throws
        // ClassCastException before any child is looked up.
        return new FragmentAccidentNewDriverBinding((NestedScrollView) rootView);
    }

    /** Finds a view the binding requires; a missing one is a layout error, reported with its id name. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // findViewById searches the whole tree under the root, so a matching id nested at any
        // depth is found. If an id repeats, only one of those views is returned.
        View view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName itself throws Resources.NotFoundException if the id is not a known
            // resource, in which case that exception replaces this one.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Unchecked because of erasure: the real type check happens where the caller assigns the
        // result.
        return (T) view;
    }
}
