package app.accident.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginFormBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final Button registerButton;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Arguments are positional: loginButton and registerButton, and emailInput and passwordInput,
     * share types, so swapping them still compiles. The card, the images, the input layouts and
     * passwordForgotTV get no field.
     */
    public LoginFormBinding(
        @NonNull ConstraintLayout rootLayout, @NonNull Button loginButton,
            @NonNull Button registerButton, @NonNull CardView card,
            @NonNull TextInputEditText emailInput, @NonNull TextInputEditText passwordInput,
            @NonNull ImageView logoImage, @NonNull ImageView bannerImage,
            @NonNull ProgressBar progressBar, @NonNull TextInputLayout emailInputLayout,
            @NonNull TextInputLayout passwordInputLayout, @NonNull TextView passwordForgotTV
    ) {
        this.rootLayout = rootLayout;
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.progressBar = progressBar;
    }

}
