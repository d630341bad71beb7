package app.accident.databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalteto.srat.presentation.widget.MtcMapView;

public final class MapFormBinding {
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final TextInputEditText addressInput;

    @NonNull
    public final TextInputEditText cityInput;

    @NonNull
    public final TextInputEditText zipInput;

    /**
     * mapView is typed as MtcMapView, so only that type can be passed here.
     */
    @NonNull
    public final MtcMapView mapView;

    /**
     * There are two NestedScrollView arguments. The first, scrollView, is kept and infoScroll is
     * not, so swapping them changes which scroll view the field holds without a compile error.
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
        // Only seven views are stored; titleText, contentLayout, both guidelines, infoCard,
        // infoScroll, the three input layouts and infoText are not.
        this.scrollView = scrollView;
        this.actionButton = actionButton;
        this.confirmButton = confirmButton;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.zipInput = zipInput;
        this.mapView = mapView;
    }

}
