/*
 * Wraps fragment_onboarding. inflate builds it and optionally adds it to a parent, and bind finds
 * the guideline, the InkPageIndicator and the ViewPager under the ConstraintLayout root. The
 * constructor keeps every view except the guideline.
 */
package app.accident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

import com.pixelcan.inkpageindicator.InkPageIndicator;
import com.zalteto.srat.R;

public final class OnboardingBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final InkPageIndicator pageIndicator;

    @NonNull
    public final ViewPager viewPager;

    /**
     * guideline is accepted to match bind's lookups and is not stored, while pageIndicator and
     * viewPager become fields.
     */
    public OnboardingBinding(
        @NonNull ConstraintLayout rootLayout, @NonNull Guideline guideline,
            @NonNull InkPageIndicator pageIndicator, @NonNull ViewPager viewPager
    ) {
        this.rootLayout = rootLayout;
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so root is the layout's own ConstraintLayout, then adds it to
        // parent only if attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnboardingBinding bind(@NonNull View rootView) {
        // The root cast throws ClassCastException if the layout's top view is not a
        // ConstraintLayout.
        return new OnboardingBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.guideline), rootView.findViewById(R.id.pageIndicator),
                rootView.findViewById(R.id.viewPager));
    }

}
