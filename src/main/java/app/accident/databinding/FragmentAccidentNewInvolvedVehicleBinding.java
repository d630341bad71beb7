/*
 * Wraps an already inflated form layout and exposes its child views as final fields, each looked
 * up once by id. The static inflate methods build the view tree from the layout resource and hand
 * its root to bind, which casts it to NestedScrollView and calls the private constructor; the
 * constructor then resolves every id through find. Because find throws on any absent id, a
 * constructed binding holds a non-null view in each field, and a layout change that drops or
 * renames an id fails at bind time rather than on first use.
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
 * View binding of layout fragment_accident_new_involved_vehicle:
 * the involved-vehicle form (AccidentNewInvolvedVehicleFragment). One field per view id the form reads.
 */
public final class FragmentAccidentNewInvolvedVehicleBinding {
    /**
     * Root of the inflated layout, returned by getRoot; every field below is a view found inside
     * its subtree.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextInputLayout textInputLayoutVehicleSituation;

    @NonNull
    public final TextInputEditText edtVehicleSituation;

    /**
     * Plain View field: find only checks that the id exists, so the layout may give this id any
     * View subclass without a cast failure.
     */
    @NonNull
    public final View vehicleSituationView;

    /**
     * Typed as ImageView, so the view under this id must be an ImageView or a subclass, or the
     * assignment in the constructor fails with a ClassCastException.
     */
    @NonNull
    public final ImageView clearVehicleSituation;

    @NonNull
    public final TextInputLayout textInputLayoutVehicleType;

    @NonNull
    public final TextInputEditText edtVehicleType;

    @NonNull
    public final View vehicleTypeView;

    @NonNull
    public final ImageView clearVehicleType;

    @NonNull
    public final TextInputLayout textInputLayoutOtherVehicleType;

    @NonNull
    public final TextInputEditText edtOtherVehicleType;

    @NonNull
    public final TextInputLayout textInputLayoutTruckPlate1;

    @NonNull
    public final TextInputEditText edtTruckPlate1;

    @NonNull
    public final TextInputLayout textInputLayoutTruckPlate2;

    @NonNull
    public final TextInputEditText edtTruckPlate2;

    @NonNull
    public final TextInputLayout textInputLayoutPlate;

    @NonNull
    public final TextInputEditText edtPlate;

    @NonNull
    public final TextInputLayout textInputLayoutBrand;

    @NonNull
    public final TextInputEditText edtBrand;

    @NonNull
    public final TextInputLayout textInputLayoutModel;

    @NonNull
    public final TextInputEditText edtModel;

    @NonNull
    public final TextInputLayout textInputLayoutSoatStatus;

    @NonNull
    public final TextInputEditText edtSoatStatus;

    @NonNull
    public final View soatStatusView;

    @NonNull
    public final ImageView clearSoatStatus;

    @NonNull
    public final TextInputLayout textInputLayoutSoatCompany;

    @NonNull
    public final TextInputEditText edtSoatCompany;

    @NonNull
    public final View soatCompanyView;

    @NonNull
    public final ImageView clearSoatCompany;

    @NonNull
    public final TextInputLayout textInputLayoutOtherSoatCompany;

    @NonNull
    public final TextInputEditText edtOtherSoatCompany;

    @NonNull
    public final TextInputLayout textInputLayoutCitvStatus;

    @NonNull
    public final TextInputEditText edtCitvStatus;

    @NonNull
    public final View citvStatusView;

    @NonNull
    public final ImageView clearCitvStatus;

    @NonNull
    public final TextInputLayout textInputLayoutTransportMode;

    @NonNull
    public final TextInputEditText edtTransportMode;

    @NonNull
    public final View transportModeView;

    @NonNull
    public final ImageView clearTransportMode;

    @NonNull
    public final TextInputLayout textInputLayoutOtherTransportMode;

    @NonNull
    public final TextInputEditText edtOtherTransportMode;

    @NonNull
    public final TextInputLayout textInputLayoutModeStatus;

    @NonNull
    public final TextInputEditText edtModeStatus;

    @NonNull
    public final View modeStatusView;

    @NonNull
    public final ImageView clearModeStatus;

    @NonNull
    public final TextInputLayout textInputLayoutCirculationCard;

    @NonNull
    public final TextInputEditText edtCirculationCard;

    @NonNull
    public final View circulationCardView;

    @NonNull
    public final ImageView clearCirculationCard;

    @NonNull
    public final TextView sutranGpsTitle;

    @NonNull
    public final RadioGroup rdGroupSutranGps;

    /**
     * rdbYes and rdbNo are looked up from the root, not from rdGroupSutranGps, so the binding does
     * not depend on them sitting inside that group.
     */
    @NonNull
    public final RadioButton rdbYes;

    @NonNull
    public final RadioButton rdbNo;

    @NonNull
    public final MaterialButton cancelAction;

    @NonNull
    public final MaterialButton registerAction;

    /**
     * Private, so instances come only from bind. Lookups run in field order, so when several ids
     * are missing the exception names the first one in this sequence, here title before all
     * others.
     */
    private FragmentAccidentNewInvolvedVehicleBinding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
        // findViewById returns the first view with this id in a depth-first walk, so if a generic
        // id such as title occurs more than once in the tree, only that first match is bound.
        this.title = find(rootView, R.id.title);
        this.textInputLayoutVehicleSituation = find(rootView, R.id.textInputLayoutVehicleSituation);
        this.edtVehicleSituation = find(rootView, R.id.edtVehicleSituation);
        this.vehicleSituationView = find(rootView, R.id.vehicleSituationView);
        this.clearVehicleSituation = find(rootView, R.id.clearVehicleSituation);
        this.textInputLayoutVehicleType = find(rootView, R.id.textInputLayoutVehicleType);
        this.edtVehicleType = find(rootView, R.id.edtVehicleType);
        this.vehicleTypeView = find(rootView, R.id.vehicleTypeView);
        this.clearVehicleType = find(rootView, R.id.clearVehicleType);
        this.textInputLayoutOtherVehicleType = find(rootView, R.id.textInputLayoutOtherVehicleType);
        this.edtOtherVehicleType = find(rootView, R.id.edtOtherVehicleType);
        this.textInputLayoutTruckPlate1 = find(rootView, R.id.textInputLayoutTruckPlate1);
        this.edtTruckPlate1 = find(rootView, R.id.edtTruckPlate1);
        this.textInputLayoutTruckPlate2 = find(rootView, R.id.textInputLayoutTruckPlate2);
        this.edtTruckPlate2 = find(rootView, R.id.edtTruckPlate2);
        this.textInputLayoutPlate = find(rootView, R.id.textInputLayoutPlate);
        this.edtPlate = find(rootView, R.id.edtPlate);
        this.textInputLayoutBrand = find(rootView, R.id.textInputLayoutBrand);
        this.edtBrand = find(rootView, R.id.edtBrand);
        this.textInputLayoutModel = find(rootView, R.id.textInputLayoutModel);
        this.edtModel = find(rootView, R.id.edtModel);
        this.textInputLayoutSoatStatus = find(rootView, R.id.textInputLayoutSoatStatus);
        this.edtSoatStatus = find(rootView, R.id.edtSoatStatus);
        this.soatStatusView = find(rootView, R.id.soatStatusView);
        this.clearSoatStatus = find(rootView, R.id.clearSoatStatus);
        this.textInputLayoutSoatCompany = find(rootView, R.id.textInputLayoutSoatCompany);
        this.edtSoatCompany = find(rootView, R.id.edtSoatCompany);
        this.soatCompanyView = find(rootView, R.id.soatCompanyView);
        this.clearSoatCompany = find(rootView, R.id.clearSoatCompany);
        this.textInputLayoutOtherSoatCompany = find(rootView, R.id.textInputLayoutOtherSoatCompany);
        this.edtOtherSoatCompany = find(rootView, R.id.edtOtherSoatCompany);
        this.textInputLayoutCitvStatus = find(rootView, R.id.textInputLayoutCitvStatus);
        this.edtCitvStatus = find(rootView, R.id.edtCitvStatus);
        this.citvStatusView = find(rootView, R.id.citvStatusView);
        this.clearCitvStatus = find(rootView, R.id.clearCitvStatus);
        this.textInputLayoutTransportMode = find(rootView, R.id.textInputLayoutTransportMode);
        this.edtTransportMode = find(rootView, R.id.edtTransportMode);
        this.transportModeView = find(rootView, R.id.transportModeView);
        this.clearTransportMode = find(rootView, R.id.clearTransportMode);
        this.textInputLayoutOtherTransportMode = find(rootView, R.id.textInputLayoutOtherTransportMode);
        this.edtOtherTransportMode = find(rootView, R.id.edtOtherTransportMode);
        this.textInputLayoutModeStatus = find(rootView, R.id.textInputLayoutModeStatus);
        this.edtModeStatus = find(rootView, R.id.edtModeStatus);
        this.modeStatusView = find(rootView, R.id.modeStatusView);
        this.clearModeStatus = find(rootView, R.id.clearModeStatus);
        this.textInputLayoutCirculationCard = find(rootView, R.id.textInputLayoutCirculationCard);
        this.edtCirculationCard = find(rootView, R.id.edtCirculationCard);
        this.circulationCardView = find(rootView, R.id.circulationCardView);
        this.clearCirculationCard = find(rootView, R.id.clearCirculationCard);
        this.sutranGpsTitle = find(rootView, R.id.sutranGpsTitle);
        this.rdGroupSutranGps = find(rootView, R.id.rdGroupSutranGps);
        this.rdbYes = find(rootView, R.id.rdbYes);
        this.rdbNo = find(rootView, R.id.rdbNo);
        this.cancelAction = find(rootView, R.id.cancelAction);
        this.registerAction = find(rootView, R.id.registerAction);
    }

    /**
     * Returns the same root passed to bind; for the inflate methods that is the freshly inflated
     * layout, not the parent.
     */
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; with a null parent the inflater creates no
     * LayoutParams from the root's layout_ attributes, so those attributes are not applied at this
     * stage.
     */
    @NonNull
    public static FragmentAccidentNewInvolvedVehicleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, otherwise parent.addView
     * throws a NullPointerException.
     */
    @NonNull
    public static FragmentAccidentNewInvolvedVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and the parent given lets the inflater build
        // LayoutParams for the parent type while still returning the layout root itself; with true
        // it would return the parent, which bind could not cast.
        View root = inflater.inflate(R.layout.fragment_accident_new_involved_vehicle, parent, false);
        if (attachToParent) {
            // The view is attached before bind runs, so if a required id is missing, the exception
            // leaves the new view already inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccidentNewInvolvedVehicleBinding bind(@NonNull View rootView) {
        // Casts without checking; a root that is not a NestedScrollView raises ClassCastException
        // here, before any child lookup.
        return new FragmentAccidentNewInvolvedVehicleBinding((NestedScrollView) rootView);
    }

    /** Finds a view the binding requires; a missing one is a layout error, reported with its id name. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // Searches rootView and all its descendants, so the view may sit at any depth of the
        // layout.
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast is unchecked and T is erased, so no type check happens here; a view of the
        // wrong class is caught by the implicit cast at the constructor's field assignment
        // instead.
        return (T) view;
    }
}
