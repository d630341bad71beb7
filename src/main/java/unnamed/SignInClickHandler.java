/*
 * Handles two sign-in screen clicks. Selector 0 reads the username and password text from the
 * activity's binding and launches an AuthenticateCoroutine in the view model's coroutine scope.
 * Selector 1 opens MainGuestActivity and finishes the sign-in activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.accident.databinding.LoginFormBinding;
import app.auth.AuthenticateCoroutine;
import app.core.util.AppHelpers;

import com.google.android.material.textfield.TextInputEditText;
import com.zalteto.srat.presentation.ui.MainGuestActivity;
import com.zalteto.srat.presentation.ui.auth.SignInActivity;
import com.zalteto.srat.presentation.ui.auth.SignInViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SignInClickHandler implements View.OnClickListener {

    public final Object host;
    public final int selector;

    @Override
    public final void onClick(View view) {

        Activity host_;
        switch (this.selector) {
            case 0:
                host_ = (SignInActivity) this.host;
                LoginFormBinding binding = ((SignInActivity) host_).binding;
                // binding is a Kotlin lateinit field; a click before it is set raises an
                // uninitialized-property error and nothing is launched.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                TextInputEditText usernameInput = binding.edtUsername;
                Intrinsics.checkNotNullExpressionValue(usernameInput, "binding.edtUsername");
                // String.valueOf turns a null Editable into "null", so username is never a null
                // reference.
                String username = String.valueOf(usernameInput.getText());

                // binding is read and checked again for the password field under the same rule.
                binding = ((SignInActivity) host_).binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                TextInputEditText passwordInput = binding.edtPassword;
                Intrinsics.checkNotNullExpressionValue(passwordInput, "binding.edtPassword");
                String password = String.valueOf(passwordInput.getText());
                SignInViewModel viewModel = ((SignInActivity) host_).getViewModel();

                Objects.requireNonNull(viewModel);

                Intrinsics.checkNotNullParameter(username, "username");
                Intrinsics.checkNotNullParameter(password, "password");

                // The coroutine object receives the view model and both strings. AppHelpers.launch
                // is given viewModelScope, whose jobs the library cancels when the view model is
                // cleared.
                AppHelpers.launch(ViewModelKt.getViewModelScope(viewModel), new AuthenticateCoroutine(viewModel, username, password));

                break;

            case 1:
                host_ = (SignInActivity) this.host;
                Intent intent = new Intent(host_, MainGuestActivity.class);
                host_.startActivity(intent);
                // finish runs after startActivity, so the guest screen replaces sign-in instead of
                // stacking above it.
                host_.finish();
                break;

            default:
                // Selectors other than 0 and 1 throw NullPointerException.
                throw null;
        }

    }

    public SignInClickHandler(int selector, Object host) {
        this.selector = selector;
        this.host = host;
    }
}
