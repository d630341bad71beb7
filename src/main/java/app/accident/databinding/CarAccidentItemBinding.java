/*
 * Wraps one item_car_accident row. inflate builds the row, and bind resolves each of its eleven
 * child views with find before passing them, with the root, to the constructor. A missing child
 * throws with its id name, so a binding that gets built has every field filled. The card appears
 * twice, as the private root and as the public accidentCard, because bind passes the same cast
 * root for both parameters.
 */
package app.accident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zalteto.srat.R;

/**
 * View binding of layout item_car_accident:
 * one row of the accident list (CarAccidentAdapter); the root is the card.
 */
public final class CarAccidentItemBinding {
    /**
     * Private, so callers reach it only through getRoot; it is the same object as accidentCard.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView accidentAddress;

    @NonNull
    public final TextView accidentCode;

    @NonNull
    public final TextView accidentDate;

    @NonNull
    public final TextView accidentKmAway;

    @NonNull
    public final TextView accidentStatus;

    @NonNull
    public final TextView accidentType;

    /**
     * Not looked up by id: bind passes the root card itself, so accidentCard and getRoot() return
     * the same view.
     */
    @NonNull
    public final CardView accidentCard;

    @NonNull
    public final Button deleteAccident;

    @NonNull
    public final ImageView dotStatus;

    @NonNull
    public final Button editAccident;

    @NonNull
    public final View leftBorder;

    @NonNull
    public final Button locateAccident;

    /**
     * Public, so a binding can also be built from views a caller already holds. Six TextViews come
     * in a row, so a swapped pair compiles silently; the order must match the arguments in bind.
     */
    public CarAccidentItemBinding(@NonNull CardView rootView,
            @NonNull TextView accidentAddress,
            @NonNull TextView accidentCode,
            @NonNull TextView accidentDate,
            @NonNull TextView accidentKmAway,
            @NonNull TextView accidentStatus,
            @NonNull TextView accidentType,
            @NonNull CardView accidentCard,
            @NonNull Button deleteAccident,
            @NonNull ImageView dotStatus,
            @NonNull Button editAccident,
            @NonNull View leftBorder,
            @NonNull Button locateAccident) {
        this.rootView = rootView;
        this.accidentAddress = accidentAddress;
        this.accidentCode = accidentCode;
        this.accidentDate = accidentDate;
        this.accidentKmAway = accidentKmAway;
        this.accidentStatus = accidentStatus;
        this.accidentType = accidentType;
        this.accidentCard = accidentCard;
        this.deleteAccident = deleteAccident;
        this.dotStatus = dotStatus;
        this.editAccident = editAccident;
        this.leftBorder = leftBorder;
        this.locateAccident = locateAccident;
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CarAccidentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarAccidentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false so that the layout root, not the parent, is returned.
        // The parent still supplies layout params, and attaching with addView needs it to be
        // non-null.
        View root = inflater.inflate(R.layout.item_car_accident, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarAccidentItemBinding bind(@NonNull View rootView) {
        // Each find call takes its type from the constructor parameter it fills, so a view of the
        // wrong class fails with ClassCastException at this call rather than inside find.
        return new CarAccidentItemBinding((CardView) rootView,
                find(rootView, R.id.accident_address),
                find(rootView, R.id.accident_code),
                find(rootView, R.id.accident_date),
                find(rootView, R.id.accident_km_away),
                find(rootView, R.id.accident_status),
                find(rootView, R.id.accident_type),
                (CardView) rootView,
                find(rootView, R.id.delete_accident),
                find(rootView, R.id.dot_status),
                find(rootView, R.id.edit_accident),
                find(rootView, R.id.leftBorder),
                find(rootView, R.id.locate_accident));
    }

    /** Finds a view the binding requires; a missing one is a layout error, reported with its id name. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
