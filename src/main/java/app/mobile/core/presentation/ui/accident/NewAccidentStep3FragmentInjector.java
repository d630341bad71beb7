package app.mobile.core.presentation.ui.accident;

import accident.ui.NewAccidentStep3Fragment;

/**
 * NewAccidentStep3FragmentBase casts generatedComponent() to this to inject NewAccidentStep3Fragment.
 */
public interface NewAccidentStep3FragmentInjector {
    void injectNewAccidentStep3Fragment(NewAccidentStep3Fragment fragment);
}
