/*
 * Binds one item_legend row. inflate creates the row from the layout and optionally adds it to a
 * parent. bind then looks up the label and the icon under the LinearLayout root and keeps all
 * three views.
 */
package app.accident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zalteto.srat.R;

public final class ImageRowBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView icon;

    public ImageRowBinding(
        @NonNull LinearLayout rootLayout, @NonNull TextView label, @NonNull ImageView icon
    ) {
        this.rootLayout = rootLayout;
        this.label = label;
        this.icon = icon;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the row comes back detached and the caller
        // places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps the return value as the row's
        // own root rather than the parent, and bind needs that root to cast it to LinearLayout.
        // attachToParent true therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.item_legend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageRowBinding bind(@NonNull View rootView) {
        return new ImageRowBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.description),
                rootView.findViewById(R.id.dotImg));
    }
}
