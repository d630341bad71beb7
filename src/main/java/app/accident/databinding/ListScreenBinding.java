package app.accident.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListScreenBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyText;

    /**
     * emptyImage has no field; of the two empty-state views, only emptyText is reachable after
     * construction.
     */
    public ListScreenBinding(
        @NonNull ConstraintLayout rootLayout, @NonNull ImageView emptyImage,
            @NonNull RecyclerView recyclerView, @NonNull TextView emptyText
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

}
