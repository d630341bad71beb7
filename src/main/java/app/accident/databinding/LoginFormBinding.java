/*
 * Gives the sign-in screen's code typed access to its views. inflate builds activity_sign_in, adds
 * the root to the parent only when asked, and hands it to bind. bind looks up eleven views by id
 * and passes them, with the root, to the constructor in parameter order. Six of the twelve
 * arguments become public fields: the root, both buttons, both text inputs and the progress bar.
 */
package app.accident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalteto.srat.R;

public final class LoginFormBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final Button registerButton;

    @NonNull
    public final TextInputEditText edtUsername;

    @NonNull
    public final TextInputEditText edtPassword;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Arguments are positional: loginButton and registerButton, and edtUsername and edtPassword,
     * share types, so swapping them still compiles. The card, the images, the input layouts and
     * passwordForgotTV get no field.
     */
    public LoginFormBinding(
        @NonNull ConstraintLayout rootLayout, @NonNull Button loginButton,
            @NonNull Button registerButton, @NonNull CardView card,
            @NonNull TextInputEditText edtUsername, @NonNull TextInputEditText edtPassword,
            @NonNull ImageView logoImage, @NonNull ImageView bannerImage,
            @NonNull ProgressBar progressBar, @NonNull TextInputLayout emailInputLayout,
            @NonNull TextInputLayout passwordInputLayout, @NonNull TextView passwordForgotTV
    ) {
        this.rootLayout = rootLayout;
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.edtUsername = edtUsername;
        this.edtPassword = edtPassword;
        this.progressBar = progressBar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LoginFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is returned without a parent and
        // without parent-generated layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false. Attachment is done afterwards by addView, so the
        // value handed to bind is the layout's own ConstraintLayout and not the parent.
        View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFormBinding bind(@NonNull View rootView) {
        // The ids are listed in constructor order, so card, logoImage, bannerImage, both input
        // layouts and passwordForgotTV are each looked up even though the constructor discards
        // them. The root cast throws ClassCastException if the top view is not a ConstraintLayout.
        return new LoginFormBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.loginButton), rootView.findViewById(R.id.registerButton),
                rootView.findViewById(R.id.card), rootView.findViewById(R.id.edtUsername),
                rootView.findViewById(R.id.edtPassword), rootView.findViewById(R.id.logoImage),
                rootView.findViewById(R.id.bannerImage), rootView.findViewById(R.id.progressBar),
                rootView.findViewById(R.id.emailInputLayout), rootView.findViewById(R.id.passwordInputLayout),
                rootView.findViewById(R.id.passwordForgotTV));
    }

}
