/*
 * Gives typed access to the root ConstraintLayout, the cbOption TextView and the ivState ImageView
 * of one row_picker layout. inflate builds the layout and, if asked, adds it to the parent. Both
 * inflate and a direct bind call then find the children by id and pass them to the constructor,
 * which keeps only three of its five arguments.
 */
package app.accident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zalteto.srat.R;

public final class RowPickerBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView cbOption;

    @NonNull
    public final ImageView ivState;

    /**
     * guideline and tvSubtitle have no field; of the two TextViews only cbOption is reachable,
     * so their argument order matters.
     */
    public RowPickerBinding(
        @NonNull ConstraintLayout rootLayout, @NonNull TextView cbOption,
            @NonNull Guideline guideline, @NonNull ImageView ivState,
            @NonNull TextView tvSubtitle
    ) {
        this.rootLayout = rootLayout;
        this.cbOption = cbOption;
        this.ivState = ivState;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RowPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowPickerBinding bind(@NonNull View rootView) {
        // Each generic findViewById result takes the type of the parameter it fills, so swapping
        // the cbOption and tvSubtitle lookups would still compile but would expose the wrong view.
        return new RowPickerBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.cbOption), rootView.findViewById(R.id.guideline),
                rootView.findViewById(R.id.ivState), rootView.findViewById(R.id.tvSubtitle));
    }

}
