/*
 * Binds fragment_accident_edition and keeps the title text, tab bar and page container. bind looks
 * up eight child views by id and passes all of them to the constructor. The constructor stores
 * only four references, the root included, and the others are looked up but not kept.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.zalteto.srat.R;

/**
 * Fields are final and set once in the constructor.
 */
/**
 * View binding of fragment_accident_edition: the edition screen's title, tabs and pages.
 */
public final class FragmentAccidentEditionBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * The binding stores tabLayout and viewPager side by side but does not connect tabs to pages.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * appBar, headerDivider, guideline, subtitleText and toolbar are not stored. titleText and
     * subtitleText are both TextViews, so their argument positions must not be swapped.
     */
    public FragmentAccidentEditionBinding(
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

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentAccidentEditionBinding inflate(@NonNull LayoutInflater inflater) {
        // No-parent form: the view is inflated without container layout params and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccidentEditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the root, not the parent, comes back for bind. addView below then
        // attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_accident_edition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccidentEditionBinding bind(@NonNull View rootView) {
        // Lookups follow the constructor's parameter order. headerDivider is passed as a plain
        // View and needs no cast, while the root must be a CoordinatorLayout or ClassCastException
        // is thrown.
        return new FragmentAccidentEditionBinding((CoordinatorLayout) rootView,
                (AppBarLayout) rootView.findViewById(R.id.appBar), rootView.findViewById(R.id.headerDivider),
                (Guideline) rootView.findViewById(R.id.guideline), (TextView) rootView.findViewById(R.id.titleText),
                (TabLayout) rootView.findViewById(R.id.tabLayout), (TextView) rootView.findViewById(R.id.subtitleText),
                (MaterialToolbar) rootView.findViewById(R.id.toolbar), (ViewPager2) rootView.findViewById(R.id.viewPager));
    }

}
