/*
 * Entry point the Hilt fragment base casts its component to, to inject AccidentNewDriverFragment.
 */
package app.accident.edition.forms;

import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewDriverFragment;

public interface AccidentNewDriverInjector {
    void inject(AccidentNewDriverFragment fragment);
}
