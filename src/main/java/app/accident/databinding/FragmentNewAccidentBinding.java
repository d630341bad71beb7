/*
 * Binds the new-accident wizard layout: four progress bars, four step containers and the
 * ViewPager2 holding the steps. The private constructor receives only the root and runs every
 * lookup itself through find. The only route to an instance is therefore bind, reached directly or
 * through inflate. A layout missing any id fails at once with that id's name. getRoot returns the
 * LinearLayout.
 */
package app.accident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.zalteto.srat.R;

/**
 * View binding of layout fragment_new_accident:
 * the new-accident wizard (NewAccidentFragment): four step bars, four captions and the pager.
 */
public final class FragmentNewAccidentBinding {
    /**
     * Private, so the root is reachable only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View viewProgress1;

    @NonNull
    public final View viewProgress2;

    @NonNull
    public final View viewProgress3;

    @NonNull
    public final View viewProgress4;

    /**
     * Typed as plain View, so these lookups never fail on the view's class.
     */
    @NonNull
    public final View stepper1Container;

    @NonNull
    public final View stepper2Container;

    @NonNull
    public final View stepper3Container;

    @NonNull
    public final View stepper4Container;

    @NonNull
    public final ViewPager2 viewpager;

    private FragmentNewAccidentBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.viewProgress1 = find(rootView, R.id.viewProgress1);
        this.viewProgress2 = find(rootView, R.id.viewProgress2);
        this.viewProgress3 = find(rootView, R.id.viewProgress3);
        this.viewProgress4 = find(rootView, R.id.viewProgress4);
        this.stepper1Container = find(rootView, R.id.stepper1Container);
        this.stepper2Container = find(rootView, R.id.stepper2Container);
        this.stepper3Container = find(rootView, R.id.stepper3Container);
        this.stepper4Container = find(rootView, R.id.stepper4Container);
        // viewpager is the only field narrower than View, so it is the one lookup here that throws
        // ClassCastException on a mismatched class.
        this.viewpager = find(rootView, R.id.viewpager);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewAccidentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewAccidentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is passed as false; the optional addView below does the attaching, so the root is
        // never added twice.
        View root = inflater.inflate(R.layout.fragment_new_accident, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewAccidentBinding bind(@NonNull View rootView) {
        return new FragmentNewAccidentBinding((LinearLayout) rootView);
    }

    /** Finds a view the binding requires; a missing one is a layout error, reported with its id name. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric id into its package:type/entry name, so the
            // exception names the missing view and construction stops.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast is unchecked because of erasure; the real type check happens where the caller
        // assigns the result to a typed field.
        return (T) view;
    }
}
