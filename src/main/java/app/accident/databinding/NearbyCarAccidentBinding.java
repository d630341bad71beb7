/*
 * Binds one nearby-accident item, a CardView holding five text views and a side border view.
 * inflate builds the card and passes it to bind. bind resolves each child through find and passes
 * the results positionally to the public constructor. getRoot and accidentCard both return the
 * same card.
 */
package app.accident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalteto.srat.R;

/**
 * View binding of layout item_nearby_car_accident:
 * one nearby accident of the wizard's step 2 (NearbyAccidentAdapter); the root is the card.
 */
public final class NearbyCarAccidentBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView accidentAddress;

    @NonNull
    public final TextView accidentCode;

    @NonNull
    public final TextView accidentHoursAgo;

    @NonNull
    public final TextView accidentMtrAway;

    @NonNull
    public final TextView accidentType;

    /**
     * Holds the same object as rootView, because bind passes the root cast to CardView for both
     * arguments.
     */
    @NonNull
    public final CardView accidentCard;

    /**
     * Plain View, so its lookup cannot fail on class.
     */
    @NonNull
    public final View leftBorder;

    public NearbyCarAccidentBinding(@NonNull CardView rootView,
            @NonNull TextView accidentAddress,
            @NonNull TextView accidentCode,
            @NonNull TextView accidentHoursAgo,
            @NonNull TextView accidentMtrAway,
            @NonNull TextView accidentType,
            @NonNull CardView accidentCard,
            @NonNull View leftBorder) {
        this.rootView = rootView;
        this.accidentAddress = accidentAddress;
        this.accidentCode = accidentCode;
        this.accidentHoursAgo = accidentHoursAgo;
        this.accidentMtrAway = accidentMtrAway;
        this.accidentType = accidentType;
        this.accidentCard = accidentCard;
        this.leftBorder = leftBorder;
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static NearbyCarAccidentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container layout parameters and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NearbyCarAccidentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false here; addView below attaches the card at most once.
        View root = inflater.inflate(R.layout.item_nearby_car_accident, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NearbyCarAccidentBinding bind(@NonNull View rootView) {
        // The layout ids use underscores while the fields are camel case, so a renamed id must be
        // changed here by hand. The root is cast once per use and must be a CardView.
        return new NearbyCarAccidentBinding((CardView) rootView,
                find(rootView, R.id.accident_address),
                find(rootView, R.id.accident_code),
                find(rootView, R.id.accident_hours_ago),
                find(rootView, R.id.accident_mtr_away),
                find(rootView, R.id.accident_type),
                (CardView) rootView,
                find(rootView, R.id.leftBorder));
    }

    /** Finds a view the binding requires; a missing one is a layout error, reported with its id name. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName turns the id into its package:type/entry name, so the exception
            // identifies the missing view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Unchecked because of erasure; the caller's parameter type performs the real class check.
        return (T) view;
    }
}
