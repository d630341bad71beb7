/*
 * Binds one row of item_accident_road_situation, a LinearLayout with four text views. inflate
 * builds the row and hands it to bind. bind looks up each child by id with an explicit cast and
 * passes them to the public constructor. getRoot returns the row.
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
 * View binding of one road situation row (item_accident_road_situation).
 */
public final class ItemAccidentRoadSituationBinding {
    /**
     * Public, and also returned by getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvWalkability;

    @NonNull
    public final TextView tvRoadType;

    @NonNull
    public final TextView tvZone;

    public ItemAccidentRoadSituationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvId, @NonNull TextView tvWalkability, @NonNull TextView tvRoadType, @NonNull TextView tvZone) {
        this.rootView = rootView;
        this.tvId = tvId;
        this.tvWalkability = tvWalkability;
        this.tvRoadType = tvRoadType;
        this.tvZone = tvZone;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAccidentRoadSituationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false during inflation, so the row gets parent-typed layout parameters without
        // being added twice.
        View root = inflater.inflate(R.layout.item_accident_road_situation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAccidentRoadSituationBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout, and each child must be a TextView, or the casts throw
        // ClassCastException here.
        return new ItemAccidentRoadSituationBinding((LinearLayout) rootView, (TextView) rootView.findViewById(R.id.tvId), (TextView) rootView.findViewById(R.id.tvWalkability), (TextView) rootView.findViewById(R.id.tvRoadType), (TextView) rootView.findViewById(R.id.tvZone));
    }
}
