/*
 * Binds step 2 of the new-accident wizard: a title, a list of nearby accidents and three action
 * buttons. bind casts the root to LinearLayout and passes it to the private constructor. The
 * constructor resolves each child through find, which throws with the missing id's name as soon as
 * one is absent. inflate builds the tree first and then calls bind. getRoot exposes the root for
 * display.
 */
package app.accident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.srat.R;

/**
 * View binding of layout fragment_new_accident_step2:
 * step 2 of the wizard (NewAccidentStep2Fragment): accidents registered nearby.
 */
public final class FragmentNewAccidentStep2Binding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final RecyclerView rcvNearbyAccidents;

    @NonNull
    public final Button continueAction;

    @NonNull
    public final Button cancelAction;

    @NonNull
    public final Button alreadyRegisteredAction;

    /**
     * Lookups run in field order, and the first missing id aborts construction, so no instance
     * exists with only some views set.
     */
    private FragmentNewAccidentStep2Binding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.title = find(rootView, R.id.title);
        this.rcvNearbyAccidents = find(rootView, R.id.rcvNearbyAccidents);
        this.continueAction = find(rootView, R.id.continueAction);
        this.cancelAction = find(rootView, R.id.cancelAction);
        this.alreadyRegisteredAction = find(rootView, R.id.alreadyRegisteredAction);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewAccidentStep2Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without layout parameters from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewAccidentStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false and then calling addView makes attaching depend only on
        // attachToParent.
        View root = inflater.inflate(R.layout.fragment_new_accident_step2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewAccidentStep2Binding bind(@NonNull View rootView) {
        return new FragmentNewAccidentStep2Binding((LinearLayout) rootView);
    }

    /** Finds a view the binding requires; a missing one is a layout error, reported with its id name. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        View view = rootView.findViewById(id);
        if (view == null) {
            // The message carries the id's resource name rather than its number, which shows which
            // view the layout lacks.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast is unchecked; a view of the wrong class is caught by ClassCastException at the
        // assigning field.
        return (T) view;
    }
}
