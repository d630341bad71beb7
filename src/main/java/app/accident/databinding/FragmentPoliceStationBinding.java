/*
 * Binds the police-station sheet layout: a content container, a search field, a clear icon and a
 * result list under a CoordinatorLayout root. bind casts the root and passes it to the private
 * constructor. The constructor looks up the four children through find, which throws with the id's
 * resource name when one is missing. inflate builds the tree before bind. getRoot returns the
 * coordinator for display.
 */
package app.accident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.srat.R;

/**
 * View binding of layout fragment_police_station:
 * the police-station bottom sheet (PoliceStationFragment).
 */
public final class FragmentPoliceStationBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Typed as plain View, so this lookup cannot fail on the view's class.
     */
    @NonNull
    public final View contentSheet;

    @NonNull
    public final EditText edtSearchPoliceStation;

    @NonNull
    public final ImageView cleanInputText;

    @NonNull
    public final RecyclerView rvCommissaries;

    /**
     * Each lookup uses find, so a layout without one of these ids stops construction instead of
     * leaving a field null.
     */
    private FragmentPoliceStationBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.contentSheet = find(rootView, R.id.contentSheet);
        this.edtSearchPoliceStation = find(rootView, R.id.edtSearchPoliceStation);
        this.cleanInputText = find(rootView, R.id.cleanInputText);
        this.rvCommissaries = find(rootView, R.id.rvCommissaries);
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPoliceStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPoliceStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false; addView below does any attaching, exactly once.
        View root = inflater.inflate(R.layout.fragment_police_station, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPoliceStationBinding bind(@NonNull View rootView) {
        // The root must be a CoordinatorLayout, or the cast throws ClassCastException.
        return new FragmentPoliceStationBinding((CoordinatorLayout) rootView);
    }

    /** Finds a view the binding requires; a missing one is a layout error, reported with its id name. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            // The resource name of the id makes the error name the absent view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Unchecked cast; a wrong class surfaces as ClassCastException where the caller assigns
        // the result.
        return (T) view;
    }
}
