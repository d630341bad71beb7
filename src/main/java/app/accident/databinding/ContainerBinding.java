/*
 * Wraps the guest layout. inflate inflates it with no parent and passes the root to bind. bind
 * casts the root to LinearLayout, looks up guestNavHost and builds the binding, and only the root
 * is kept as a field.
 */
package app.accident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import com.zalteto.srat.R;

/**
 * Binding of activity_main_guest: a LinearLayout holding the guest NavHost container.
 */
public final class ContainerBinding {
    @NonNull
    public final LinearLayout containerLayout;

    /**
     * fragmentContainer is accepted to match bind's lookups but is not stored.
     */
    public ContainerBinding(
        @NonNull LinearLayout containerLayout, @NonNull FragmentContainerView fragmentContainer
    ) {
        this.containerLayout = containerLayout;
    }

    @NonNull
    public LinearLayout getRoot() {
        return containerLayout;
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root comes back detached, and LayoutInflater ignores the root's
        // XML layout parameters because no parent exists to generate them.
        return bind(inflater.inflate(R.layout.activity_main_guest, null, false));
    }

    @NonNull
    public static ContainerBinding bind(@NonNull View rootView) {
        return new ContainerBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.guestNavHost));
    }

}
