/*
 * Gives the fragment_accident screen's code typed access to its views. inflate builds the layout,
 * attaches it on request, and passes the root to bind. bind resolves all 26 child views through
 * find, so an absent id fails at once with an exception naming it. The constructor keeps 20 of the
 * 27 arguments and drops headerText, badgeImage, scrollView and the four TextInputLayouts. Field
 * names follow the constructor's parameters rather than the layout ids, so only bind's argument
 * order shows which id each field holds.
 */
package app.accident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalteto.srat.R;

public final class ProfileEditBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * topDivider is bound from id accidentTypeView.
     */
    @NonNull
    public final View topDivider;

    /**
     * contentLayout holds collapsibleCard, titleText holds cardTitle, and formContainer holds
     * cardBody.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    /**
     * saveButton is bound from id searchAction.
     */
    @NonNull
    public final Button saveButton;

    @NonNull
    public final LinearLayout formContainer;

    /**
     * nameInput, lastNameInput, contactEmailInput and phoneInput hold edtAccidentCode,
     * edtAccidentType, edtStartDate and edtEndDate, in that order.
     */
    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputEditText lastNameInput;

    @NonNull
    public final TextInputEditText contactEmailInput;

    @NonNull
    public final TextInputEditText phoneInput;

    /**
     * errorText is bound from emptyResults, and separator from resultsDummyHeader.
     */
    @NonNull
    public final TextView errorText;

    @NonNull
    public final View separator;

    /**
     * avatarImage is bound from expandIcon, and guideline from guidelineTop.
     */
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final Guideline guideline;

    /**
     * cancelButton holds clearFilterAction, and itemsRecycler holds rcvAccidents.
     */
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final RecyclerView itemsRecycler;

    /**
     * footerDivider and bottomDivider are bound from startDateView and endDateView, respectively.
     */
    @NonNull
    public final View footerDivider;

    /**
     * actionButton is bound from id newAccidentAction.
     */
    @NonNull
    public final Button actionButton;

    @NonNull
    public final View bottomDivider;

    /**
     * buttonBar is bound from titleContainer, the last id bind passes.
     */
    @NonNull
    public final LinearLayout buttonBar;

    /**
     * The 27 parameters are positional and several share a type: four plain View, three TextView,
     * three Button, four TextInputEditText and four TextInputLayout. bind's order alone decides
     * which view each field gets. Slots typed View accept any view, so a wrong id there never
     * fails a cast.
     */
    public ProfileEditBinding(
        @NonNull ConstraintLayout rootLayout, @NonNull TextView headerText,
            @NonNull View topDivider, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView titleText, @NonNull Button saveButton,
            @NonNull LinearLayout formContainer, @NonNull TextInputEditText nameInput,
            @NonNull TextInputEditText lastNameInput, @NonNull TextInputEditText contactEmailInput,
            @NonNull TextInputEditText phoneInput, @NonNull TextView errorText,
            @NonNull View separator, @NonNull ImageView avatarImage, @NonNull Guideline guideline,
            @NonNull ImageView badgeImage, @NonNull Button cancelButton,
            @NonNull RecyclerView itemsRecycler, @NonNull View footerDivider,
            @NonNull NestedScrollView scrollView, @NonNull Button actionButton,
            @NonNull View bottomDivider, @NonNull TextInputLayout mobileNoInputLayout,
            @NonNull TextInputLayout passwordInputLayout,
            @NonNull TextInputLayout noOfLoginInputLayout, @NonNull TextInputLayout downloadInputLayout,
            @NonNull LinearLayout buttonBar
    ) {
        this.rootLayout = rootLayout;
        this.topDivider = topDivider;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.saveButton = saveButton;
        this.formContainer = formContainer;
        this.nameInput = nameInput;
        this.lastNameInput = lastNameInput;
        this.contactEmailInput = contactEmailInput;
        this.phoneInput = phoneInput;
        this.errorText = errorText;
        this.separator = separator;
        this.avatarImage = avatarImage;
        this.guideline = guideline;
        this.cancelButton = cancelButton;
        this.itemsRecycler = itemsRecycler;
        this.footerDivider = footerDivider;
        this.actionButton = actionButton;
        this.bottomDivider = bottomDivider;
        this.buttonBar = buttonBar;
    }

    /** The root of layout fragment_accident (AccidentFragment), the screen these views belong to. */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach false here, with addView below, keeps root the layout's ConstraintLayout for
        // bind. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_accident, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view of fragment_accident by its id, in the constructor's order. */
    @NonNull
    public static ProfileEditBinding bind(@NonNull View rootView) {
        // Every find runs before the constructor is entered, so a missing id throws before any
        // field is set. find's generic result is cast to each parameter's type at this call, so a
        // view of the wrong class fails here with ClassCastException.
        return new ProfileEditBinding((ConstraintLayout) rootView, find(rootView, R.id.headerText),
                find(rootView, R.id.accidentTypeView), find(rootView, R.id.collapsibleCard),
                find(rootView, R.id.cardTitle), find(rootView, R.id.searchAction),
                find(rootView, R.id.cardBody), find(rootView, R.id.edtAccidentCode),
                find(rootView, R.id.edtAccidentType), find(rootView, R.id.edtStartDate),
                find(rootView, R.id.edtEndDate), find(rootView, R.id.emptyResults),
                find(rootView, R.id.resultsDummyHeader), find(rootView, R.id.expandIcon), find(rootView, R.id.guidelineTop),
                find(rootView, R.id.badgeImage), find(rootView, R.id.clearFilterAction),
                find(rootView, R.id.rcvAccidents), find(rootView, R.id.startDateView),
                find(rootView, R.id.scrollView), find(rootView, R.id.newAccidentAction),
                find(rootView, R.id.endDateView), find(rootView, R.id.accidentCodeLayout),
                find(rootView, R.id.accidentTypeLayout),
                find(rootView, R.id.startDateLayout), find(rootView, R.id.endDateLayout),
                find(rootView, R.id.titleContainer));
    }

    /** Finds a view the binding requires; a missing one is a layout error, reported with its id name. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        // Returns null when neither the root nor any descendant carries the id.
        View view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName gives the id's package:type/entry name for the message, and throws
            // Resources.NotFoundException if the id is not a known resource.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
