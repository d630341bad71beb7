package app.accident.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

public final class ContainerBinding {
    @NonNull
    public final LinearLayout containerLayout;

    /**
     * Only containerLayout is stored; the fragment container argument is not kept.
     */
    public ContainerBinding(
        @NonNull LinearLayout containerLayout, @NonNull FragmentContainerView fragmentContainer
    ) {
        this.containerLayout = containerLayout;
    }

}
