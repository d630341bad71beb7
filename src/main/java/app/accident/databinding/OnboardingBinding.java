package app.accident.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import com.pixelcan.inkpageindicator.InkPageIndicator;

public final class OnboardingBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final InkPageIndicator pageIndicator;

    @NonNull
    public final ViewPager viewPager;

    /**
     * guideline has no field. The page indicator and ViewPager are kept as separate fields, and
     * nothing here links them.
     */
    public OnboardingBinding(
        @NonNull ConstraintLayout rootLayout, @NonNull Guideline guideline,
            @NonNull InkPageIndicator pageIndicator, @NonNull ViewPager viewPager
    ) {
        this.rootLayout = rootLayout;
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }

}
