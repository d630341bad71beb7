package app.accident.edition;

import com.zalteto.srat.presentation.ui.accident.edition.AccidentEditionFragment;

/**
 * HiltAccidentEditionFragmentBase casts generatedComponent() to this to inject AccidentEditionFragment.
 */
public interface AccidentEditionComponent {
    void inject(AccidentEditionFragment fragment);
}
