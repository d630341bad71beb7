/*
 * Binds fragment_accident_file and keeps only the root and the recycler view for callers. inflate
 * builds the layout, and bind resolves six child views by id for the constructor, which stores one
 * of them.
 */
package app.accident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.zalteto.srat.R;

/**
 * View binding of fragment_accident_file: the accident file's list of sections.
 */
public final class FragmentAccidentFileBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;

    /**
     * The single content field. emptyText is not kept, so this binding gives callers no handle on
     * it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only the root and recyclerView are stored; appBar, headerDivider, guideline, emptyText and
     * toolbar are accepted and then dropped.
     */
    public FragmentAccidentFileBinding(
        @NonNull CoordinatorLayout rootLayout, @NonNull AppBarLayout appBar,
            @NonNull View headerDivider, @NonNull Guideline guideline,
            @NonNull RecyclerView recyclerView, @NonNull TextView emptyText,
            @NonNull MaterialToolbar toolbar
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentAccidentFileBinding inflate(@NonNull LayoutInflater inflater) {
        // No-parent form, which inflates without container layout params and never attaches.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccidentFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The returned view is the layout root because attachToParent is false here. addView then
        // attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_accident_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccidentFileBinding bind(@NonNull View rootView) {
        // The root must be a CoordinatorLayout or the cast throws ClassCastException; arguments
        // follow the constructor's order.
        return new FragmentAccidentFileBinding((CoordinatorLayout) rootView,
                (AppBarLayout) rootView.findViewById(R.id.appBar), rootView.findViewById(R.id.headerDivider),
                (Guideline) rootView.findViewById(R.id.guideline), (RecyclerView) rootView.findViewById(R.id.recyclerView),
                (TextView) rootView.findViewById(R.id.emptyText), (MaterialToolbar) rootView.findViewById(R.id.toolbar));
    }

}
