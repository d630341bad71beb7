package app.mobile.core.presentation.ui.accident;

import com.zalteto.srat.presentation.ui.accident.AccidentMapDetailFragment;

/**
 * AccidentMapDetailFragmentBase casts generatedComponent() to this to inject AccidentMapDetailFragment.
 */
public interface AccidentMapDetailFragmentInjector {
    void injectAccidentMapDetailFragment(AccidentMapDetailFragment fragment);
}
