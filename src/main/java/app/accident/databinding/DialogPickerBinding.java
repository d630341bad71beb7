/*
 * Binds the dialog_picker layout. inflate builds the tree, and bind looks up three child views by
 * id and hands them, with the root, to the constructor. The constructor keeps the title and the
 * option list for callers and drops the handle.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.srat.R;

public final class DialogPickerBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView rvOptions;

    @NonNull
    public final TextView tvTitle;

    /**
     * ivHandle has no field; of the sheet's views only rvOptions and tvTitle are reachable after
     * construction.
     */
    public DialogPickerBinding(
        @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivHandle,
            @NonNull RecyclerView rvOptions, @NonNull TextView tvTitle
    ) {
        this.rootLayout = rootLayout;
        this.rvOptions = rvOptions;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the layout root itself; attaching it afterwards with
        // addView needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPickerBinding bind(@NonNull View rootView) {
        // View.findViewById is generic, so each result takes the type of its constructor parameter
        // without a written cast. A missing id yields null rather than an exception.
        return new DialogPickerBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.ivHandle), rootView.findViewById(R.id.rvOptions),
                rootView.findViewById(R.id.tvTitle));
    }

}
