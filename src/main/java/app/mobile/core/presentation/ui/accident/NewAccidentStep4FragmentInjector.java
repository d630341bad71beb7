package app.mobile.core.presentation.ui.accident;

import accident.ui.NewAccidentStep4Fragment;

/**
 * NewAccidentStep4FragmentBase casts generatedComponent() to this to inject NewAccidentStep4Fragment.
 */
public interface NewAccidentStep4FragmentInjector {
    void injectNewAccidentStep4Fragment(NewAccidentStep4Fragment fragment);
}
