/*
 * Gives a map screen with a totals card and a legend list typed access to its views. inflate
 * builds fragment_accident_map_detail, attaches it on request, and passes the root to bind. bind
 * looks up ten views with findViewById and hands them to the constructor in parameter order. Every
 * argument except the loading ProgressBar becomes a public field.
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
import com.google.android.material.button.MaterialButton;
import com.zalteto.srat.R;

public final class MapScreenBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;

    /**
     * actionButton is bound from id backAction.
     */
    @NonNull
    public final MaterialButton actionButton;

    /**
     * leftButton is bound from btnTotal, rightButton from btnTotalClose and infoCard from
     * cardTotals.
     */
    @NonNull
    public final Button leftButton;

    @NonNull
    public final Button rightButton;

    @NonNull
    public final CardView infoCard;

    /**
     * mapView is the Google Maps MapView bound from id map. A MapView shows content only when its
     * host forwards lifecycle calls such as onCreate and onResume to it, and the binding itself
     * only holds the reference.
     */
    @NonNull
    public final MapView mapView;

    /**
     * recyclerView is bound from id rcvLegend.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * titleText, subtitleText and statusText hold totalAccidents, totalInjured and totalDeceased,
     * in that order.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView statusText;

    /**
     * loadingIndicator, bound from id loading, is accepted but not kept, so the binding gives no
     * handle to it after construction.
     */
    public MapScreenBinding(
        @NonNull CoordinatorLayout rootLayout, @NonNull MaterialButton actionButton,
            @NonNull Button leftButton, @NonNull Button rightButton, @NonNull CardView infoCard,
            @NonNull ProgressBar loadingIndicator, @NonNull MapView mapView,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView statusText
    ) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.infoCard = infoCard;
        this.mapView = mapView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MapScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so root is the CoordinatorLayout itself. addView does the
        // attach afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_accident_map_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapScreenBinding bind(@NonNull View rootView) {
        // The root must be a CoordinatorLayout or the cast throws. The remaining arguments follow
        // the constructor's parameter order exactly, including loading, which is then dropped.
        return new MapScreenBinding((CoordinatorLayout) rootView,
                rootView.findViewById(R.id.backAction),
                rootView.findViewById(R.id.btnTotal),
                rootView.findViewById(R.id.btnTotalClose),
                rootView.findViewById(R.id.cardTotals),
                rootView.findViewById(R.id.loading),
                rootView.findViewById(R.id.map),
                rootView.findViewById(R.id.rcvLegend),
                rootView.findViewById(R.id.totalAccidents),
                rootView.findViewById(R.id.totalInjured),
                rootView.findViewById(R.id.totalDeceased));
    }
}
