/*
 * Entry point the Hilt fragment base casts its component to, to inject
 * AccidentNewPassengerPedestrianFragment.
 */
package app.accident.edition.forms;

import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewPassengerPedestrianFragment;

public interface AccidentNewPassengerPedestrianInjector {
    void inject(AccidentNewPassengerPedestrianFragment fragment);
}
