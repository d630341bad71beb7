package app.accident.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds final references to the profile edit views; each is assigned once in the constructor and
 * never replaced.
 */
public final class ProfileEditBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View topDivider;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final LinearLayout formContainer;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputEditText lastNameInput;

    @NonNull
    public final TextInputEditText contactEmailInput;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final View separator;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final RecyclerView itemsRecycler;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final LinearLayout buttonBar;

    /**
     * There are twenty-seven positional arguments, many sharing a type: four TextInputEditTexts in
     * a row, several Views and several Buttons. Swapping two of the same type compiles and binds
     * the wrong widget, so callers must keep this order.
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
        // headerText, badgeImage, scrollView and the four TextInputLayouts are accepted but get no
        // field; reaching one of them needs a new field assigned here.
        this.rootLayout = rootLayout;
        this.topDivider = topDivider;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.saveButton = saveButton;
        this.formContainer = formContainer;
        // The name, last name, contact email and phone inputs go to fields of the same names; keep
        // argument and field pairs matched when reordering.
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

}
