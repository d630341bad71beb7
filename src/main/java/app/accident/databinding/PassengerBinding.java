/*
 * Wraps one inflated passenger row, giving typed access to its root LinearLayout and four
 * TextViews. Callers either use inflate, which builds the row and can add it to a parent, or call
 * bind on an existing view. Both paths end in bind, which finds each child by id and hands them to
 * the constructor.
 */
package app.accident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalteto.srat.R;

/**
 * View binding of one passenger / pedestrian / occupant row (item_accident_passenger_pedestrian_occupant).
 */
public final class PassengerBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvDni;

    @NonNull
    public final TextView tvStatus;

    public PassengerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvId, @NonNull TextView tvType, @NonNull TextView tvDni, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.tvId = tvId;
        this.tvType = tvType;
        this.tvDni = tvDni;
        this.tvStatus = tvStatus;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PassengerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. When attachToParent is true, the view is
        // added afterwards, so the returned binding and the parent's new child are the same view.
        View root = inflater.inflate(R.layout.item_accident_passenger_pedestrian_occupant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PassengerBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout and each id must resolve to a TextView, or these casts
        // throw ClassCastException.
        return new PassengerBinding((LinearLayout) rootView, (TextView) rootView.findViewById(R.id.tvId), (TextView) rootView.findViewById(R.id.tvType), (TextView) rootView.findViewById(R.id.tvDni), (TextView) rootView.findViewById(R.id.tvStatus));
    }
}
