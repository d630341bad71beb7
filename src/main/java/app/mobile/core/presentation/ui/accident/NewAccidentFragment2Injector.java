package app.mobile.core.presentation.ui.accident;

import accident.ui.AccidentLocationFragment;

/**
 * AccidentLocationFragmentBase casts generatedComponent() to this to inject AccidentLocationFragment,
 * the first page of the new-accident wizard.
 */
public interface NewAccidentFragment2Injector {
    void injectAccidentLocationFragment(AccidentLocationFragment fragment);
}
