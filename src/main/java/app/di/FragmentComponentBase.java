/*
 * Puts every screen's member-injection interface onto one fragment component type. Each fragment
 * is injected through its own interface on this type, so a screen whose injector is not listed in
 * the implements clause cannot be injected through this component. The type also serves as
 * DefaultViewModelFactories.FragmentEntryPoint. It supplies the fragment's default ViewModel
 * factories through getFragmentViewModelFactory(), which forwards to the abstract
 * getFragmentViewModelFactories(). A concrete subclass must implement every inject method from the
 * listed interfaces, plus that factory set.
 */
package app.di;

import app.mobile.core.presentation.ui.accident.AccidentFragmentInjector;
import app.mobile.core.presentation.ui.accident.AccidentMapDetailFragmentInjector;
import app.mobile.core.presentation.ui.accident.AccidentReviewInjector;
import app.mobile.core.presentation.ui.accident.NewAccidentFragment2Injector;
import app.mobile.core.presentation.ui.accident.NewAccidentFragmentInjector;
import app.mobile.core.presentation.ui.accident.NewAccidentStep2FragmentInjector;
import app.mobile.core.presentation.ui.accident.NewAccidentStep3FragmentInjector;
import app.mobile.core.presentation.ui.accident.NewAccidentStep4FragmentInjector;
import app.accident.edition.AccidentEditionComponent;
import accident.flow.AccidentMainComponent;
import app.accident.edition.forms.AccidentNewDriverInjector;
import app.accident.edition.forms.AccidentNewInvolvedVehicleInjector;
import app.accident.edition.forms.AccidentNewPassengerPedestrianInjector;
import app.accident.edition.forms.AccidentNewRoadSituationInjector;
import app.accident.file.AccidentFileInjector;
import app.home.HomeFragmentInjector;
import app.home.userdetail.UserDetailFragmentInjector;
import app.map.MapChildFragmentInjector;
import app.map.MapFilterFragmentInjector;
import app.map.MapFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import java.util.Set;

import androidx.lifecycle.ViewModelProvider;

/**
 * Componente que agrupa los injectors de las pantallas
 */

public abstract class FragmentComponentBase implements  AccidentFragmentInjector,
        AccidentMapDetailFragmentInjector ,
        NewAccidentFragmentInjector, NewAccidentFragment2Injector,  NewAccidentStep2FragmentInjector, NewAccidentStep3FragmentInjector, NewAccidentStep4FragmentInjector, AccidentReviewInjector, AccidentEditionComponent, AccidentNewDriverInjector, AccidentNewInvolvedVehicleInjector, AccidentNewPassengerPedestrianInjector, AccidentNewRoadSituationInjector, AccidentMainComponent, AccidentFileInjector, HomeFragmentInjector , UserDetailFragmentInjector, MapFilterFragmentInjector, MapFragmentInjector,  MapChildFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent {

    /**
     * The concrete component supplies this set. It is a Set, so it can hold several factories or
     * none.
     */
    public abstract Set<ViewModelProvider.Factory> getFragmentViewModelFactories();

    /**
     * The runtime calls this entry-point method, which adds nothing of its own and just returns
     * the subclass's set.
     */
    @Override
    public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
        // No copy or filtering happens, so callers receive exactly what
        // getFragmentViewModelFactories() returns.
        return getFragmentViewModelFactories();
    }
}
