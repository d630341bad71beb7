/*
 * Holds typed references to the views of a long form under a CoordinatorLayout. The form has eight
 * action buttons, sixteen numbered text inputs each with a stored TextInputLayout, a yes/no radio
 * group, and back and confirm buttons. Only a constructor exists, with no inflate, bind or
 * getRoot, so the creator must look up all 65 views and pass them in parameter order. 56 become
 * public final fields and nine are discarded. rootLayout is the field to use as the form's root.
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

public final class SettingsFormBinding {
    /**
     * rootLayout is the top CoordinatorLayout, and callers read it directly since the class has no
     * getRoot.
     */
    @NonNull
    public final CoordinatorLayout rootLayout;

    /**
     * backButton and confirmButton are the two MaterialButtons, and only their positions in the
     * constructor call decide which is which.
     */
    @NonNull
    public final MaterialButton backButton;

    /**
     * topDivider, midDivider, sectionDivider, footerDivider, spacer, bottomDivider, topSpacer and
     * bottomSpacer are all plain View fields, so any view passed in their slots is accepted
     * without a type check.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final View midDivider;

    /**
     * The eight action buttons are stored one per field, actionOneButton through
     * actionEightButton, in parameter order. The class offers no array or list over them, so code
     * that acts on all of them has to name each one.
     */
    @NonNull
    public final Button actionOneButton;

    @NonNull
    public final Button actionTwoButton;

    @NonNull
    public final Button actionThreeButton;

    @NonNull
    public final Button actionFourButton;

    @NonNull
    public final Button actionFiveButton;

    @NonNull
    public final Button actionSixButton;

    @NonNull
    public final Button actionSevenButton;

    @NonNull
    public final Button actionEightButton;

    /**
     * Sixteen TextInputEditText fields, numbered One to Sixteen in parameter order. An input and
     * its wrapper share the same number, for example settingFiveInput and settingFiveLayout, and
     * that shared number is the only link this class keeps between them.
     */
    @NonNull
    public final TextInputEditText settingOneInput;

    @NonNull
    public final TextInputEditText settingTwoInput;

    @NonNull
    public final TextInputEditText settingThreeInput;

    @NonNull
    public final TextInputEditText settingFourInput;

    @NonNull
    public final TextInputEditText settingFiveInput;

    @NonNull
    public final TextInputEditText settingSixInput;

    @NonNull
    public final TextInputEditText settingSevenInput;

    @NonNull
    public final TextInputEditText settingEightInput;

    @NonNull
    public final TextInputEditText settingNineInput;

    @NonNull
    public final TextInputEditText settingTenInput;

    @NonNull
    public final TextInputEditText settingElevenInput;

    @NonNull
    public final TextInputEditText settingTwelveInput;

    @NonNull
    public final TextInputEditText settingThirteenInput;

    @NonNull
    public final TextInputEditText settingFourteenInput;

    @NonNull
    public final TextInputEditText settingFifteenInput;

    @NonNull
    public final TextInputEditText settingSixteenInput;

    @NonNull
    public final View sectionDivider;

    /**
     * optionGroup, optionYesRadio and optionNoRadio are separate references.
     * RadioGroup.getCheckedRadioButtonId returns -1 while no button in the group is checked.
     */
    @NonNull
    public final RadioGroup optionGroup;

    @NonNull
    public final RadioButton optionYesRadio;

    @NonNull
    public final RadioButton optionNoRadio;

    @NonNull
    public final MaterialButton confirmButton;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final View spacer;

    /**
     * infoText and titleText are the two TextViews kept. footerText, also passed in, is dropped.
     */
    @NonNull
    public final TextView infoText;

    /**
     * Sixteen TextInputLayout fields, one per numbered input, so setError or setHint can target a
     * given input's wrapper by its number.
     */
    @NonNull
    public final TextInputLayout settingOneLayout;

    @NonNull
    public final TextInputLayout settingTwoLayout;

    @NonNull
    public final TextInputLayout settingThreeLayout;

    @NonNull
    public final TextInputLayout settingFourLayout;

    @NonNull
    public final TextInputLayout settingFiveLayout;

    @NonNull
    public final TextInputLayout settingSixLayout;

    @NonNull
    public final TextInputLayout settingSevenLayout;

    @NonNull
    public final TextInputLayout settingEightLayout;

    @NonNull
    public final TextInputLayout settingNineLayout;

    @NonNull
    public final TextInputLayout settingTenLayout;

    @NonNull
    public final TextInputLayout settingElevenLayout;

    @NonNull
    public final TextInputLayout settingTwelveLayout;

    @NonNull
    public final TextInputLayout settingThirteenLayout;

    @NonNull
    public final TextInputLayout settingFourteenLayout;

    @NonNull
    public final TextInputLayout settingFifteenLayout;

    @NonNull
    public final TextInputLayout settingSixteenLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View bottomDivider;

    /**
     * topSpacer and bottomSpacer are both the last two parameters and the last two fields.
     */
    @NonNull
    public final View topSpacer;

    @NonNull
    public final View bottomSpacer;

    /**
     * The 65 parameters are positional, in long same-typed runs: 16 TextInputEditText, 16
     * TextInputLayout, 8 plain Buttons, 3 Guidelines and 9 plain Views. Swapping two neighbours of
     * one type still compiles and binds each field to the other view. appBar, contentLayout,
     * headerDivider, footerText, the three guidelines, scrollView and toolbar are accepted and not
     * stored.
     */
    public SettingsFormBinding(
        @NonNull CoordinatorLayout rootLayout, @NonNull AppBarLayout appBar,
            @NonNull MaterialButton backButton, @NonNull View topDivider,
            @NonNull View midDivider, @NonNull Button actionOneButton,
            @NonNull Button actionTwoButton, @NonNull Button actionThreeButton,
            @NonNull Button actionFourButton, @NonNull Button actionFiveButton,
            @NonNull Button actionSixButton, @NonNull Button actionSevenButton,
            @NonNull Button actionEightButton, @NonNull ConstraintLayout contentLayout,
            @NonNull View headerDivider, @NonNull TextInputEditText settingOneInput,
            @NonNull TextInputEditText settingTwoInput,
            @NonNull TextInputEditText settingThreeInput,
            @NonNull TextInputEditText settingFourInput, @NonNull TextInputEditText settingFiveInput,
            @NonNull TextInputEditText settingSixInput, @NonNull TextInputEditText settingSevenInput,
            @NonNull TextInputEditText settingEightInput, @NonNull TextInputEditText settingNineInput,
            @NonNull TextInputEditText settingTenInput, @NonNull TextInputEditText settingElevenInput,
            @NonNull TextInputEditText settingTwelveInput,
            @NonNull TextInputEditText settingThirteenInput,
            @NonNull TextInputEditText settingFourteenInput,
            @NonNull TextInputEditText settingFifteenInput,
            @NonNull TextInputEditText settingSixteenInput, @NonNull TextView footerText,
            @NonNull Guideline guidelineStart, @NonNull Guideline guidelineCenter,
            @NonNull Guideline guidelineEnd, @NonNull View sectionDivider,
            @NonNull RadioGroup optionGroup, @NonNull RadioButton optionYesRadio,
            @NonNull RadioButton optionNoRadio, @NonNull MaterialButton confirmButton,
            @NonNull NestedScrollView scrollView, @NonNull View footerDivider,
            @NonNull View spacer, @NonNull TextView infoText,
            @NonNull TextInputLayout settingOneLayout, @NonNull TextInputLayout settingTwoLayout,
            @NonNull TextInputLayout settingThreeLayout,
            @NonNull TextInputLayout settingFourLayout, @NonNull TextInputLayout settingFiveLayout,
            @NonNull TextInputLayout settingSixLayout, @NonNull TextInputLayout settingSevenLayout,
            @NonNull TextInputLayout settingEightLayout, @NonNull TextInputLayout settingNineLayout,
            @NonNull TextInputLayout settingTenLayout, @NonNull TextInputLayout settingElevenLayout,
            @NonNull TextInputLayout settingTwelveLayout,
            @NonNull TextInputLayout settingThirteenLayout,
            @NonNull TextInputLayout settingFourteenLayout,
            @NonNull TextInputLayout settingFifteenLayout,
            @NonNull TextInputLayout settingSixteenLayout, @NonNull TextView titleText,
            @NonNull MaterialToolbar toolbar, @NonNull View bottomDivider,
            @NonNull View topSpacer, @NonNull View bottomSpacer
    ) {
        // Assignments follow parameter order and skip each of the nine parameters that have no
        // field.
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.topDivider = topDivider;
        this.midDivider = midDivider;
        this.actionOneButton = actionOneButton;
        this.actionTwoButton = actionTwoButton;
        this.actionThreeButton = actionThreeButton;
        this.actionFourButton = actionFourButton;
        this.actionFiveButton = actionFiveButton;
        this.actionSixButton = actionSixButton;
        this.actionSevenButton = actionSevenButton;
        this.actionEightButton = actionEightButton;
        this.settingOneInput = settingOneInput;
        this.settingTwoInput = settingTwoInput;
        this.settingThreeInput = settingThreeInput;
        this.settingFourInput = settingFourInput;
        this.settingFiveInput = settingFiveInput;
        this.settingSixInput = settingSixInput;
        this.settingSevenInput = settingSevenInput;
        this.settingEightInput = settingEightInput;
        this.settingNineInput = settingNineInput;
        this.settingTenInput = settingTenInput;
        this.settingElevenInput = settingElevenInput;
        this.settingTwelveInput = settingTwelveInput;
        this.settingThirteenInput = settingThirteenInput;
        this.settingFourteenInput = settingFourteenInput;
        this.settingFifteenInput = settingFifteenInput;
        this.settingSixteenInput = settingSixteenInput;
        this.sectionDivider = sectionDivider;
        this.optionGroup = optionGroup;
        this.optionYesRadio = optionYesRadio;
        this.optionNoRadio = optionNoRadio;
        this.confirmButton = confirmButton;
        this.footerDivider = footerDivider;
        this.spacer = spacer;
        this.infoText = infoText;
        this.settingOneLayout = settingOneLayout;
        this.settingTwoLayout = settingTwoLayout;
        this.settingThreeLayout = settingThreeLayout;
        this.settingFourLayout = settingFourLayout;
        this.settingFiveLayout = settingFiveLayout;
        this.settingSixLayout = settingSixLayout;
        this.settingSevenLayout = settingSevenLayout;
        this.settingEightLayout = settingEightLayout;
        this.settingNineLayout = settingNineLayout;
        this.settingTenLayout = settingTenLayout;
        this.settingElevenLayout = settingElevenLayout;
        this.settingTwelveLayout = settingTwelveLayout;
        this.settingThirteenLayout = settingThirteenLayout;
        this.settingFourteenLayout = settingFourteenLayout;
        this.settingFifteenLayout = settingFifteenLayout;
        this.settingSixteenLayout = settingSixteenLayout;
        this.titleText = titleText;
        this.bottomDivider = bottomDivider;
        this.topSpacer = topSpacer;
        this.bottomSpacer = bottomSpacer;
    }

}
