/*
 * Holds typed references to the views of a long personal-details form under a CoordinatorLayout.
 * The form has seven option buttons, fifteen text inputs, a two-choice radio group and three
 * MaterialButtons. There is only a constructor, with no inflate, bind or getRoot, so whoever
 * creates it must look up all 65 views and pass them in parameter order. 54 of them become public
 * final fields and the other 11 are discarded. rootLayout is the field to attach or display.
 */
package app.accident.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public final class RegistrationFormBinding {
    /**
     * rootLayout is the top CoordinatorLayout. With no getRoot method, callers use this field
     * directly as the form's root view.
     */
    @NonNull
    public final CoordinatorLayout rootLayout;

    /**
     * topDivider is typed as a plain View, so any view passed in this slot is accepted without a
     * type check.
     */
    @NonNull
    public final View topDivider;

    /**
     * submitButton, nextButton and saveButton are the three MaterialButtons and are separate
     * parameters, so only their positions in the call decide which is which.
     */
    @NonNull
    public final MaterialButton submitButton;

    /**
     * The seven option buttons are stored one per field, optionOneButton through
     * optionSevenButton, in parameter order. Nothing in this class groups them, so code that
     * treats them as a set has to list all seven itself.
     */
    @NonNull
    public final Button optionOneButton;

    @NonNull
    public final Button optionTwoButton;

    @NonNull
    public final Button optionThreeButton;

    @NonNull
    public final Button optionFourButton;

    @NonNull
    public final Button optionFiveButton;

    @NonNull
    public final Button optionSixButton;

    @NonNull
    public final Button optionSevenButton;

    @NonNull
    public final MaterialButton nextButton;

    /**
     * Five section dividers are kept. A sixth, sectionSixDivider, reaches the constructor right
     * after sectionFiveDivider and is not stored.
     */
    @NonNull
    public final View sectionOneDivider;

    @NonNull
    public final View sectionTwoDivider;

    @NonNull
    public final View sectionThreeDivider;

    @NonNull
    public final View sectionFourDivider;

    @NonNull
    public final View sectionFiveDivider;

    /**
     * Fifteen TextInputEditText fields follow, from firstNameInput to extraInput, in the same
     * order as their constructor parameters.
     */
    @NonNull
    public final TextInputEditText firstNameInput;

    @NonNull
    public final TextInputEditText lastNameInput;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final TextInputEditText addressInput;

    @NonNull
    public final TextInputEditText cityInput;

    @NonNull
    public final TextInputEditText stateInput;

    @NonNull
    public final TextInputEditText zipInput;

    @NonNull
    public final TextInputEditText countryInput;

    @NonNull
    public final TextInputEditText companyInput;

    @NonNull
    public final TextInputEditText jobTitleInput;

    @NonNull
    public final TextInputEditText websiteInput;

    @NonNull
    public final TextInputEditText notesInput;

    /**
     * referralInput and extraInput are the two inputs with no stored TextInputLayout counterpart.
     */
    @NonNull
    public final TextInputEditText referralInput;

    @NonNull
    public final TextInputEditText extraInput;

    @NonNull
    public final View headerDivider;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final View bottomDivider;

    /**
     * genderGroup, maleRadio and femaleRadio are stored as separate references.
     * RadioGroup.getCheckedRadioButtonId returns -1 while no button in the group is checked.
     */
    @NonNull
    public final RadioGroup genderGroup;

    @NonNull
    public final RadioButton maleRadio;

    @NonNull
    public final RadioButton femaleRadio;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final View spacer;

    /**
     * Thirteen TextInputLayout fields are kept, firstNameLayout through notesLayout. mobileLayout,
     * received between emailLayout and phoneLayout, and streetLayout, received between stateLayout
     * and zipLayout, are both dropped.
     */
    @NonNull
    public final TextInputLayout firstNameLayout;

    @NonNull
    public final TextInputLayout lastNameLayout;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final TextInputLayout addressLayout;

    @NonNull
    public final TextInputLayout cityLayout;

    @NonNull
    public final TextInputLayout stateLayout;

    @NonNull
    public final TextInputLayout zipLayout;

    @NonNull
    public final TextInputLayout countryLayout;

    @NonNull
    public final TextInputLayout companyLayout;

    @NonNull
    public final TextInputLayout jobTitleLayout;

    @NonNull
    public final TextInputLayout websiteLayout;

    @NonNull
    public final TextInputLayout notesLayout;

    /**
     * footerText is the last stored field. toolbar, the only parameter after it, is discarded.
     */
    @NonNull
    public final TextView footerText;

    /**
     * The 65 parameters are positional, with long runs of one type: 15 TextInputEditText, 15
     * TextInputLayout, 7 plain Buttons and 11 plain Views counting the dividers and spacer. Two
     * arguments of the same type swapped at the call still compile and bind the wrong view to a
     * field. appBar, contentLayout, sectionSixDivider, sectionTitle, the three guidelines,
     * scrollView, mobileLayout, streetLayout and toolbar are not stored.
     */
    public RegistrationFormBinding(
        @NonNull CoordinatorLayout rootLayout, @NonNull AppBarLayout appBar,
            @NonNull View topDivider, @NonNull MaterialButton submitButton,
            @NonNull Button optionOneButton, @NonNull Button optionTwoButton,
            @NonNull Button optionThreeButton, @NonNull Button optionFourButton,
            @NonNull Button optionFiveButton, @NonNull Button optionSixButton,
            @NonNull Button optionSevenButton, @NonNull MaterialButton nextButton,
            @NonNull ConstraintLayout contentLayout, @NonNull View sectionOneDivider,
            @NonNull View sectionTwoDivider, @NonNull View sectionThreeDivider,
            @NonNull View sectionFourDivider, @NonNull View sectionFiveDivider,
            @NonNull View sectionSixDivider, @NonNull TextInputEditText firstNameInput,
            @NonNull TextInputEditText lastNameInput, @NonNull TextInputEditText emailInput,
            @NonNull TextInputEditText phoneInput, @NonNull TextInputEditText addressInput,
            @NonNull TextInputEditText cityInput, @NonNull TextInputEditText stateInput,
            @NonNull TextInputEditText zipInput, @NonNull TextInputEditText countryInput,
            @NonNull TextInputEditText companyInput, @NonNull TextInputEditText jobTitleInput,
            @NonNull TextInputEditText websiteInput, @NonNull TextInputEditText notesInput,
            @NonNull TextInputEditText referralInput, @NonNull TextInputEditText extraInput,
            @NonNull View headerDivider, @NonNull TextView sectionTitle,
            @NonNull Guideline firstGuideline, @NonNull Guideline secondGuideline,
            @NonNull Guideline thirdGuideline, @NonNull TextView headerText,
            @NonNull View footerDivider, @NonNull View bottomDivider,
            @NonNull RadioGroup genderGroup, @NonNull RadioButton maleRadio,
            @NonNull RadioButton femaleRadio, @NonNull MaterialButton saveButton,
            @NonNull NestedScrollView scrollView, @NonNull View spacer,
            @NonNull TextInputLayout firstNameLayout, @NonNull TextInputLayout lastNameLayout,
            @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout mobileLayout,
            @NonNull TextInputLayout phoneLayout, @NonNull TextInputLayout addressLayout,
            @NonNull TextInputLayout cityLayout, @NonNull TextInputLayout stateLayout,
            @NonNull TextInputLayout streetLayout, @NonNull TextInputLayout zipLayout,
            @NonNull TextInputLayout countryLayout, @NonNull TextInputLayout companyLayout,
            @NonNull TextInputLayout jobTitleLayout, @NonNull TextInputLayout websiteLayout,
            @NonNull TextInputLayout notesLayout, @NonNull TextView footerText,
            @NonNull MaterialToolbar toolbar
    ) {
        // Assignments follow parameter order and skip each of the eleven parameters that have no
        // field.
        this.rootLayout = rootLayout;
        this.topDivider = topDivider;
        this.submitButton = submitButton;
        this.optionOneButton = optionOneButton;
        this.optionTwoButton = optionTwoButton;
        this.optionThreeButton = optionThreeButton;
        this.optionFourButton = optionFourButton;
        this.optionFiveButton = optionFiveButton;
        this.optionSixButton = optionSixButton;
        this.optionSevenButton = optionSevenButton;
        this.nextButton = nextButton;
        this.sectionOneDivider = sectionOneDivider;
        this.sectionTwoDivider = sectionTwoDivider;
        this.sectionThreeDivider = sectionThreeDivider;
        this.sectionFourDivider = sectionFourDivider;
        this.sectionFiveDivider = sectionFiveDivider;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.stateInput = stateInput;
        this.zipInput = zipInput;
        this.countryInput = countryInput;
        this.companyInput = companyInput;
        this.jobTitleInput = jobTitleInput;
        this.websiteInput = websiteInput;
        this.notesInput = notesInput;
        this.referralInput = referralInput;
        this.extraInput = extraInput;
        this.headerDivider = headerDivider;
        this.headerText = headerText;
        this.footerDivider = footerDivider;
        this.bottomDivider = bottomDivider;
        this.genderGroup = genderGroup;
        this.maleRadio = maleRadio;
        this.femaleRadio = femaleRadio;
        this.saveButton = saveButton;
        this.spacer = spacer;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.addressLayout = addressLayout;
        this.cityLayout = cityLayout;
        this.stateLayout = stateLayout;
        this.zipLayout = zipLayout;
        this.countryLayout = countryLayout;
        this.companyLayout = companyLayout;
        this.jobTitleLayout = jobTitleLayout;
        this.websiteLayout = websiteLayout;
        this.notesLayout = notesLayout;
        this.footerText = footerText;
    }

}
