/*
 * Holds typed references to the views of one list row. bind looks each view up by id under the
 * given root and hands them to the constructor, which keeps the root layout, the content layout
 * and the text view and drops the icon and the divider.
 */
package app.accident.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalteto.srat.R;

public final class CardRowBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * Takes the five views in the order bind passes them. iconImage and divider are accepted but
     * not stored, so only three fields can be read afterwards.
     */
    public CardRowBinding(
        @NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView iconImage,
            @NonNull LinearLayoutCompat contentLayout, @NonNull AppCompatTextView textView,
            @NonNull View divider
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.textView = textView;
    }

    /** The root of layout item_police_station, one police station of the search sheet. */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /** Finds each view of item_police_station by its id, in the constructor's order. */
    @NonNull
    public static CardRowBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the row's top view is not a ConstraintLayout.
        return new CardRowBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.iconImage),
                rootView.findViewById(R.id.linearPoliceStation), rootView.findViewById(R.id.textUbigeoPoliceStation),
                rootView.findViewById(R.id.divider));
    }
}
