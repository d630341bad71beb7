/*
 * Holds typed references to the views of a form with a toolbar, four text inputs and several
 * buttons. The class has only a constructor: whoever creates it must look up all 27 views and pass
 * them in parameter order. The constructor keeps 15 of them as public final fields and discards
 * the other 12. With no getRoot method, rootLayout is the field to attach or display.
 */
package app.accident.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class EditFormBinding {
    /**
     * rootLayout is the CoordinatorLayout the other views sit under, and callers read this field
     * directly as the form's root view.
     */
    @NonNull
    public final CoordinatorLayout rootLayout;

    /**
     * primaryButton and submitButton are the two MaterialButtons, and cancelButton, deleteButton
     * and extraButton are the three plain Buttons. Within each group, only the argument order at
     * the call decides which view each field gets.
     */
    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final Button extraButton;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputEditText descriptionInput;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final View dividerView;

    /**
     * nameLayout is the only TextInputLayout kept. descriptionLayout, phoneLayout and emailLayout
     * reach the constructor and are dropped.
     */
    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final View topSpacer;

    @NonNull
    public final View bottomSpacer;

    /**
     * The parameters are positional and many share a type: four TextInputEditText, four
     * TextInputLayout, three Guideline and four plain View. A call that swaps two of the same type
     * still compiles and puts the wrong view in a field. appBar, contentLayout, headerDivider,
     * titleText, the three guidelines, scrollView, toolbar and three of the layouts are not
     * stored.
     */
    public EditFormBinding(
        @NonNull CoordinatorLayout rootLayout, @NonNull AppBarLayout appBar,
            @NonNull MaterialButton primaryButton, @NonNull Button cancelButton,
            @NonNull Button deleteButton, @NonNull Button extraButton,
            @NonNull ConstraintLayout contentLayout, @NonNull View headerDivider,
            @NonNull TextInputEditText nameInput, @NonNull TextInputEditText descriptionInput,
            @NonNull TextInputEditText phoneInput, @NonNull TextInputEditText emailInput,
            @NonNull TextView titleText, @NonNull Guideline guidelineStart,
            @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineEnd,
            @NonNull MaterialButton submitButton, @NonNull View dividerView,
            @NonNull NestedScrollView scrollView, @NonNull TextInputLayout descriptionLayout,
            @NonNull TextInputLayout phoneLayout, @NonNull TextInputLayout emailLayout,
            @NonNull TextInputLayout nameLayout, @NonNull TextView statusText,
            @NonNull MaterialToolbar toolbar, @NonNull View topSpacer, @NonNull View bottomSpacer
    ) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.extraButton = extraButton;
        this.nameInput = nameInput;
        this.descriptionInput = descriptionInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.submitButton = submitButton;
        this.dividerView = dividerView;
        this.nameLayout = nameLayout;
        this.statusText = statusText;
        this.topSpacer = topSpacer;
        this.bottomSpacer = bottomSpacer;
    }

}
