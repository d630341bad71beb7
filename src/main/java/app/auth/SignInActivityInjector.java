/*
 * Declares the injection entry point that fills SignInActivity's fields.
 */
package app.auth;

import com.zalteto.srat.presentation.ui.auth.SignInActivity;

public interface SignInActivityInjector {
    void inject(SignInActivity activity);
}
