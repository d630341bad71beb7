package app.accident.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Fields are final and set once in the constructor.
 */
public final class TabbedScreenBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * appBar, headerDivider, guideline, subtitleText and toolbar are not stored. titleText and
     * subtitleText are both TextViews, so their argument positions must not be swapped.
     */
    public TabbedScreenBinding(
        @NonNull CoordinatorLayout rootLayout, @NonNull AppBarLayout appBar,
            @NonNull View headerDivider, @NonNull Guideline guideline,
            @NonNull TextView titleText, @NonNull TabLayout tabLayout,
            @NonNull TextView subtitleText, @NonNull MaterialToolbar toolbar,
            @NonNull ViewPager2 viewPager
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
