/*
 * Holds the views of one item_accident_driver row. inflate builds the row, and bind looks up five
 * text views by id and passes them, with the root, to the constructor.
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
 * View binding of one driver row (item_accident_driver).
 */
public final class DriverBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvDni;

    @NonNull
    public final TextView tvLicense;

    @NonNull
    public final TextView tvPenalty;

    @NonNull
    public final TextView tvPlate;

    public DriverBinding(@NonNull LinearLayout rootView, @NonNull TextView tvId, @NonNull TextView tvDni, @NonNull TextView tvLicense, @NonNull TextView tvPenalty, @NonNull TextView tvPlate) {
        this.rootView = rootView;
        this.tvId = tvId;
        this.tvDni = tvDni;
        this.tvLicense = tvLicense;
        this.tvPenalty = tvPenalty;
        this.tvPlate = tvPlate;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only the three-argument inflate exists, so a caller must always say whether the row is
     * attached; true needs a non-null parent.
     */
    @NonNull
    public static DriverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the root comes back instead of the parent, then added by hand
        // when asked.
        View root = inflater.inflate(R.layout.item_accident_driver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DriverBinding bind(@NonNull View rootView) {
        // The argument order must follow the constructor. All five lookups are TextViews, so a
        // swap compiles and puts data in the wrong view.
        return new DriverBinding((LinearLayout) rootView, (TextView) rootView.findViewById(R.id.tvId), (TextView) rootView.findViewById(R.id.tvDni), (TextView) rootView.findViewById(R.id.tvLicense), (TextView) rootView.findViewById(R.id.tvPenalty), (TextView) rootView.findViewById(R.id.tvPlate));
    }
}
