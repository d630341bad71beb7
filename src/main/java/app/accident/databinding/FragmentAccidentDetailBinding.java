/*
 * Binds fragment_accident_detail, whose root is a scroll view holding four add buttons and four
 * LinearLayout containers. inflate builds the tree, and bind resolves the eight child views by id
 * and hands them to the constructor. The binding does not link any button to a container; it only
 * stores both.
 */
package app.accident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.zalteto.srat.R;

/**
 * View binding of fragment_accident_detail: the detail-lists tab of the accident edition.
 */
public final class FragmentAccidentDetailBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final Button addInvolvedVehicle;

    @NonNull
    public final Button addDriver;

    @NonNull
    public final Button addPassengerPedestrian;

    @NonNull
    public final Button addRoadSituation;

    /**
     * The list fields are LinearLayouts, so any rows they show are child views added to them
     * directly, not supplied through an adapter.
     */
    @NonNull
    public final LinearLayout involvedVehicleList;

    @NonNull
    public final LinearLayout driverList;

    @NonNull
    public final LinearLayout passengerPedestrianList;

    @NonNull
    public final LinearLayout roadSituationList;

    /**
     * Four Buttons come first, then four LinearLayouts. Within each group a swapped argument still
     * compiles, so the order must match bind.
     */
    public FragmentAccidentDetailBinding(@NonNull NestedScrollView rootView, @NonNull Button addInvolvedVehicle, @NonNull Button addDriver, @NonNull Button addPassengerPedestrian, @NonNull Button addRoadSituation, @NonNull LinearLayout involvedVehicleList, @NonNull LinearLayout driverList, @NonNull LinearLayout passengerPedestrianList, @NonNull LinearLayout roadSituationList) {
        this.rootView = rootView;
        this.addInvolvedVehicle = addInvolvedVehicle;
        this.addDriver = addDriver;
        this.addPassengerPedestrian = addPassengerPedestrian;
        this.addRoadSituation = addRoadSituation;
        this.involvedVehicleList = involvedVehicleList;
        this.driverList = driverList;
        this.passengerPedestrianList = passengerPedestrianList;
        this.roadSituationList = roadSituationList;
    }

    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccidentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the scroll view root is returned. Attaching then happens
        // through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_accident_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccidentDetailBinding bind(@NonNull View rootView) {
        // The root must be a NestedScrollView or the cast throws ClassCastException; each child is
        // cast to its field's type.
        return new FragmentAccidentDetailBinding((NestedScrollView) rootView,
                (Button) rootView.findViewById(R.id.addInvolvedVehicle),
                (Button) rootView.findViewById(R.id.addDriver),
                (Button) rootView.findViewById(R.id.addPassengerPedestrian),
                (Button) rootView.findViewById(R.id.addRoadSituation),
                (LinearLayout) rootView.findViewById(R.id.involvedVehicleList),
                (LinearLayout) rootView.findViewById(R.id.driverList),
                (LinearLayout) rootView.findViewById(R.id.passengerPedestrianList),
                (LinearLayout) rootView.findViewById(R.id.roadSituationList));
    }
}
