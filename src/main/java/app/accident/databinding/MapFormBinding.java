/*
 * Gives a form screen with a map, an address input and two more text inputs typed access to its
 * views. inflate builds fragment_new_accident_step1, attaches it to the parent only on request,
 * and passes the root to bind. bind resolves sixteen views through find, so any absent id stops
 * binding at once with an exception naming that id. The constructor keeps seven of the seventeen
 * arguments: the scrolling root, the two buttons, the three text inputs and the map view.
 */
package app.accident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalteto.srat.R;
import com.zalteto.srat.presentation.widget.MtcMapView;

public final class MapFormBinding {
    /**
     * The whole screen is one NestedScrollView, and this field is also what getRoot returns.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Following bind's argument order, actionButton holds the view with id cancelAction and
     * confirmButton holds the one with id continueAction.
     */
    @NonNull
    public final Button actionButton;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final TextInputEditText addressInput;

    /**
     * cityInput holds the view with id edtLatitude and zipInput holds the one with id
     * edtLongitude. Match fields to the layout by bind's ids, not by the field names.
     */
    @NonNull
    public final TextInputEditText cityInput;

    @NonNull
    public final TextInputEditText zipInput;

    @NonNull
    public final MtcMapView mapView;

    /**
     * Positional parameters: the three TextInputEditText, the three TextInputLayout, the two
     * Guideline and the two NestedScrollView share types, so bind's argument order alone decides
     * which view lands in which field. Only seven parameters are stored.
     */
    public MapFormBinding(
        @NonNull NestedScrollView scrollView, @NonNull TextView titleText,
            @NonNull Button actionButton, @NonNull ConstraintLayout contentLayout,
            @NonNull MaterialButton confirmButton, @NonNull TextInputEditText addressInput,
            @NonNull TextInputEditText cityInput, @NonNull TextInputEditText zipInput,
            @NonNull Guideline guidelineStart, @NonNull Guideline guidelineEnd,
            @NonNull MtcMapView mapView, @NonNull CardView infoCard,
            @NonNull NestedScrollView infoScroll, @NonNull TextInputLayout addressLayout,
            @NonNull TextInputLayout cityLayout, @NonNull TextInputLayout zipLayout,
            @NonNull TextView infoText
    ) {
        this.scrollView = scrollView;
        this.actionButton = actionButton;
        this.confirmButton = confirmButton;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.zipInput = zipInput;
        this.mapView = mapView;
    }

    /** The root of layout fragment_new_accident_step1 (AccidentLocationFragment), the screen these views belong to. */
    @NonNull
    public NestedScrollView getRoot() {
        return scrollView;
    }

    @NonNull
    public static MapFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is done by addView and not by inflate, so root is the NestedScrollView
        // itself. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_new_accident_step1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view of fragment_new_accident_step1 by its id, in the constructor's order. */
    @NonNull
    public static MapFormBinding bind(@NonNull View rootView) {
        // Each find call runs before the constructor and throws if its id is absent, so a
        // constructed MapFormBinding never holds a null view. The root cast still throws
        // ClassCastException if the top view is not a NestedScrollView.
        return new MapFormBinding((NestedScrollView) rootView, find(rootView, R.id.title),
                find(rootView, R.id.cancelAction), find(rootView, R.id.contentLayout),
                find(rootView, R.id.continueAction), find(rootView, R.id.edtAddress),
                find(rootView, R.id.edtLatitude), find(rootView, R.id.edtLongitude),
                find(rootView, R.id.guidelineStart), find(rootView, R.id.guidelineEnd),
                find(rootView, R.id.map), find(rootView, R.id.infoCard),
                find(rootView, R.id.infoScroll), find(rootView, R.id.addressLayout),
                find(rootView, R.id.latitudeLayout), find(rootView, R.id.longitudeLayout),
                find(rootView, R.id.infoText));
    }

    /** Finds a view the binding requires; a missing one is a layout error, reported with its id name. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // findViewById checks the root and all its descendants and returns null when no view
        // carries the id.
        View view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric id into its package:type/entry name for the
            // message. It throws Resources.NotFoundException if the id is not a known resource.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Because of erasure, this cast checks nothing here. A view of the wrong class fails with
        // ClassCastException where the result meets a concrete parameter type, which is at the
        // constructor call in bind.
        return (T) view;
    }
}
