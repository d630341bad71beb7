package app.mobile.core.presentation.ui.accident;

import accident.ui.NewAccidentStep2Fragment;

/**
 * NewAccidentStep2FragmentBase casts generatedComponent() to this to inject NewAccidentStep2Fragment.
 */
public interface NewAccidentStep2FragmentInjector {
    void injectNewAccidentStep2Fragment(NewAccidentStep2Fragment fragment);
}
