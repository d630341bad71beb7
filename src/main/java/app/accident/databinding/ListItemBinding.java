package app.accident.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class ListItemBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    /**
     * guideline and subtitleText have no field; of the two TextViews only titleText is reachable,
     * so their argument order matters.
     */
    public ListItemBinding(
        @NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
            @NonNull Guideline guideline, @NonNull ImageView iconImage,
            @NonNull TextView subtitleText
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
    }

}
