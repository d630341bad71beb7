/*
 * Keeps typed references to the views of the fragment_home layout, so callers use fields instead
 * of repeated id lookups. Each inflate overload builds the view tree and passes its root to bind.
 * bind looks up each child once under that root and hands all of them to the constructor. getRoot
 * returns the ScrollView that the caller displays. Every field is final, so a binding stays tied
 * to the one tree it was built from, and each inflate yields a new tree and a new binding.
 */
package app.accident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.gms.maps.MapView;
import com.zalteto.srat.R;

/**
 * View binding of fragment_home: the user card, the small accident map, the "beware" card and the
 * shortcuts of HomeFragment.
 */
public final class FragmentHomeBinding {
    @NonNull
    public final ScrollView rootLayout;

    @NonNull
    public final LinearLayout userInfoContainer;

    @NonNull
    public final ImageView profilePic;

    @NonNull
    public final TextView username;

    @NonNull
    public final TextView profileDescription;

    @NonNull
    public final Button signOut;

    /**
     * MapView needs its lifecycle callbacks forwarded by the screen that owns it; the binding only
     * holds the reference.
     */
    @NonNull
    public final MapView map;

    @NonNull
    public final ProgressBar mapLoading;

    @NonNull
    public final Button zoomMapAction;

    @NonNull
    public final CardView accidentCard;

    @NonNull
    public final TextView bewareDescription;

    @NonNull
    public final Button newAccidentAction;

    @NonNull
    public final Button seeMapAction;

    /**
     * Stores the views in the order given; adding a view means adding a field, a parameter here
     * and a lookup at the same position in bind.
     */
    public FragmentHomeBinding(
        @NonNull ScrollView rootLayout, @NonNull LinearLayout userInfoContainer,
            @NonNull ImageView profilePic, @NonNull TextView username,
            @NonNull TextView profileDescription, @NonNull Button signOut, @NonNull MapView map,
            @NonNull ProgressBar mapLoading, @NonNull Button zoomMapAction,
            @NonNull CardView accidentCard, @NonNull TextView bewareDescription,
            @NonNull Button newAccidentAction, @NonNull Button seeMapAction
    ) {
        this.rootLayout = rootLayout;
        this.userInfoContainer = userInfoContainer;
        this.profilePic = profilePic;
        this.username = username;
        this.profileDescription = profileDescription;
        this.signOut = signOut;
        this.map = map;
        this.mapLoading = mapLoading;
        this.zoomMapAction = zoomMapAction;
        this.accidentCard = accidentCard;
        this.bewareDescription = bewareDescription;
        this.newAccidentAction = newAccidentAction;
        this.seeMapAction = seeMapAction;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no container from which to build the root's layout
        // parameters, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false gives the root layout parameters of the
        // parent's type without adding it; the addView below is then the only place the root gets
        // attached.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // The root itself must be the ScrollView, or the cast throws ClassCastException.
        // findViewById's generic return type is inferred from each constructor parameter, so a
        // child of the wrong class also fails here.
        return new FragmentHomeBinding((ScrollView) rootView,
                rootView.findViewById(R.id.userInfoContainer), rootView.findViewById(R.id.profilePic),
                rootView.findViewById(R.id.username), rootView.findViewById(R.id.profileDescription),
                rootView.findViewById(R.id.signOut), rootView.findViewById(R.id.map),
                rootView.findViewById(R.id.mapLoading), rootView.findViewById(R.id.zoomMapAction),
                rootView.findViewById(R.id.accidentCard), rootView.findViewById(R.id.bewareDescription),
                rootView.findViewById(R.id.newAccidentAction), rootView.findViewById(R.id.seeMapAction));
    }
}
