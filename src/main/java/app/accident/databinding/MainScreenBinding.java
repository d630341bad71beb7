/*
 * Wraps activity_main. inflate builds the layout and passes its LinearLayout root to bind, which
 * finds the fragment container and the bottom navigation by id. The constructor keeps the root and
 * the navigation view and drops the container.
 */
package app.accident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalteto.srat.R;

public final class MainScreenBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final BottomNavigationView navigation;

    /**
     * fragmentContainer is taken only to match bind's argument list and is not stored.
     */
    public MainScreenBinding(
        @NonNull LinearLayout rootLayout, @NonNull FragmentContainerView fragmentContainer,
            @NonNull BottomNavigationView navigation
    ) {
        this.rootLayout = rootLayout;
        this.navigation = navigation;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the root afterwards, so root stays the LinearLayout
        // that bind casts. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainScreenBinding bind(@NonNull View rootView) {
        return new MainScreenBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.fragmentContainer), rootView.findViewById(R.id.navigation));
    }

}
