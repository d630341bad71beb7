/*
 * Binds the views of fragment_map. These are a map, a legend list, a totals card with open and
 * close buttons and three counter texts, a progress bar and two floating action buttons. inflate
 * creates the tree from the layout and delegates to bind, which looks each view up once under the
 * root and stores it in a final field. getRoot returns the CoordinatorLayout to show. Beyond these
 * lookups the binding holds no logic, so the screen using it decides what the legend, totals and
 * buttons do.
 */
package app.accident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalteto.srat.R;

/**
 * View binding of fragment_map: the accident map of MapFragment and GuestMapFragment.
 */
public final class FragmentMapBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final MapView map;

    @NonNull
    public final RecyclerView rcvLegend;

    @NonNull
    public final Button btnTotal;

    @NonNull
    public final Button btnTotalClose;

    @NonNull
    public final CardView cardTotals;

    @NonNull
    public final TextView totalAccidents;

    @NonNull
    public final TextView totalInjured;

    @NonNull
    public final TextView totalDeceased;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final FloatingActionButton fabAdd;

    @NonNull
    public final FloatingActionButton fabFilter;

    /**
     * Assigns the arguments by position; bind must pass them in exactly this order.
     */
    public FragmentMapBinding(@NonNull CoordinatorLayout rootLayout, @NonNull MapView map, @NonNull RecyclerView rcvLegend, @NonNull Button btnTotal, @NonNull Button btnTotalClose, @NonNull CardView cardTotals, @NonNull TextView totalAccidents, @NonNull TextView totalInjured, @NonNull TextView totalDeceased, @NonNull ProgressBar loading, @NonNull FloatingActionButton fabAdd, @NonNull FloatingActionButton fabFilter) {
        this.rootLayout = rootLayout;
        this.map = map;
        this.rcvLegend = rcvLegend;
        this.btnTotal = btnTotal;
        this.btnTotalClose = btnTotalClose;
        this.cardTotals = cardTotals;
        this.totalAccidents = totalAccidents;
        this.totalInjured = totalInjured;
        this.totalDeceased = totalDeceased;
        this.loading = loading;
        this.fabAdd = fabAdd;
        this.fabFilter = fabFilter;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container supplies layout parameters for the root, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the root takes the parent's layout-parameter type
        // without being added twice; adding happens only through addView.
        View root = inflater.inflate(R.layout.fragment_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMapBinding bind(@NonNull View rootView) {
        // The root must be the CoordinatorLayout itself. The lookups are matched to parameters by
        // position only, so swapping two that share a type, such as totalInjured and
        // totalDeceased, still compiles and binds the wrong views.
        return new FragmentMapBinding((CoordinatorLayout) rootView,
                rootView.findViewById(R.id.map),
                rootView.findViewById(R.id.rcvLegend),
                rootView.findViewById(R.id.btnTotal),
                rootView.findViewById(R.id.btnTotalClose),
                rootView.findViewById(R.id.cardTotals),
                rootView.findViewById(R.id.totalAccidents),
                rootView.findViewById(R.id.totalInjured),
                rootView.findViewById(R.id.totalDeceased),
                rootView.findViewById(R.id.loading),
                rootView.findViewById(R.id.fabAdd),
                rootView.findViewById(R.id.fabFilter));
    }
}
