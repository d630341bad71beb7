/*
 * Binds one row of the item_accident_involved_vehicle layout, a LinearLayout with five text views.
 * inflate builds the row and passes it to bind. bind casts each lookup explicitly and hands them
 * to the public constructor. getRoot returns the row for an adapter or container to hold.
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
 * View binding of one involved vehicle row (item_accident_involved_vehicle).
 */
public final class GeneralInfoBinding {
    /**
     * Public here as well as returned by getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvPlate;

    @NonNull
    public final TextView tvVehicleType;

    @NonNull
    public final TextView tvSoatStatus;

    @NonNull
    public final TextView tvCitvStatus;

    public GeneralInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvId, @NonNull TextView tvPlate, @NonNull TextView tvVehicleType, @NonNull TextView tvSoatStatus, @NonNull TextView tvCitvStatus) {
        this.rootView = rootView;
        this.tvId = tvId;
        this.tvPlate = tvPlate;
        this.tvVehicleType = tvVehicleType;
        this.tvSoatStatus = tvSoatStatus;
        this.tvCitvStatus = tvCitvStatus;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GeneralInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the row takes the parent's layout parameters; addView
        // attaches it only on request.
        View root = inflater.inflate(R.layout.item_accident_involved_vehicle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GeneralInfoBinding bind(@NonNull View rootView) {
        // Explicit casts spell out each expected class. The root must be a LinearLayout, and a
        // child of another class throws ClassCastException at this line.
        return new GeneralInfoBinding((LinearLayout) rootView, (TextView) rootView.findViewById(R.id.tvId), (TextView) rootView.findViewById(R.id.tvPlate), (TextView) rootView.findViewById(R.id.tvVehicleType), (TextView) rootView.findViewById(R.id.tvSoatStatus), (TextView) rootView.findViewById(R.id.tvCitvStatus));
    }
}
