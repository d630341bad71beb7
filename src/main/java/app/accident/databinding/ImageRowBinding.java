package app.accident.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ImageRowBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView icon;

    /**
     * Every argument is stored, so this binding exposes the whole row: root, label and icon.
     */
    public ImageRowBinding(
        @NonNull LinearLayout rootLayout, @NonNull TextView label, @NonNull ImageView icon
    ) {
        this.rootLayout = rootLayout;
        this.label = label;
        this.icon = icon;
    }

}
