/*
 * Declares the one call through which the activity component injects a MainGuestActivity.
 */
package app.accident.state;

import com.zalteto.srat.presentation.ui.MainGuestActivity;

/**
 * Injector para MainGuestActivity
 */

public interface GuestActivityInjector {
    void injectMainGuestActivity(MainGuestActivity mainGuestActivity);
}
