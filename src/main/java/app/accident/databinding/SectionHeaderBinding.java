/*
 * Wraps item_section_header, whose root is a single TextView. inflate builds it, optionally adds
 * it to a parent, and passes that one view to the constructor as both the root and the title.
 */
package app.accident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalteto.srat.R;

import java.util.Objects;

public final class SectionHeaderBinding {
    @NonNull
    public final TextView rootView;

    /**
     * sectionHeaderTitle and rootView refer to the same TextView object, so a change made through
     * either field shows on the same view.
     */
    @NonNull
    public final TextView sectionHeaderTitle;

    public SectionHeaderBinding(@NonNull TextView rootView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.sectionHeaderTitle = titleText;
    }

    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_section_header, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws a NullPointerException with the message rootView if the inflater returned null,
        // before the TextView cast is tried. The cast throws ClassCastException if the layout's
        // root is another view type.
        Objects.requireNonNull(root, "rootView");
        // The inflated root is itself the header's text view.
        TextView rootView = (TextView) root;
        return new SectionHeaderBinding(rootView, rootView);
    }

}
