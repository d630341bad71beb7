package app.accident.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class RecyclerScreenBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only the root and recyclerView are stored; appBar, headerDivider, guideline, emptyText and
     * toolbar are accepted and then dropped.
     */
    public RecyclerScreenBinding(
        @NonNull CoordinatorLayout rootLayout, @NonNull AppBarLayout appBar,
            @NonNull View headerDivider, @NonNull Guideline guideline,
            @NonNull RecyclerView recyclerView, @NonNull TextView emptyText,
            @NonNull MaterialToolbar toolbar
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

}
