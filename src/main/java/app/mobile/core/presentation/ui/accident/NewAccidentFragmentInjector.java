package app.mobile.core.presentation.ui.accident;

import com.zalteto.srat.presentation.ui.accident.NewAccidentFragment;

/**
 * NewAccidentFragmentBase casts generatedComponent() to this to inject NewAccidentFragment.
 */
public interface NewAccidentFragmentInjector {
    void injectNewAccidentFragment(NewAccidentFragment fragment);
}
