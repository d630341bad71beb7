package app.mobile.core.presentation.ui.accident;

import com.zalteto.srat.presentation.ui.accident.AccidentFragment;

/**
 * AccidentFragmentBase casts generatedComponent() to this to inject AccidentFragment.
 */
public interface AccidentFragmentInjector {
    void injectAccidentFragment(AccidentFragment fragment);
}
