package app.accident.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainScreenBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    /**
     * fragmentContainer has no field, so after construction only the root layout and the bottom
     * navigation are reachable.
     */
    public MainScreenBinding(
        @NonNull LinearLayout rootLayout, @NonNull FragmentContainerView fragmentContainer,
            @NonNull BottomNavigationView bottomNavigation
    ) {
        this.rootLayout = rootLayout;
        this.bottomNavigation = bottomNavigation;
    }

}
