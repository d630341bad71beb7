package app.di;

import androidx.lifecycle.ViewModelProvider;

import java.util.Set;

import app.accident.state.GuestActivityInjector;
import app.accident.state.MainActivityInjector;
import app.auth.SignInActivityInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * An activity's component as the Hilt runtime sees it: it injects the three activities, gives
 * their default ViewModel factory, and builds the components of their fragments.
 */
public abstract class ActivityComponentBase implements ActivityComponent, GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        SignInActivityInjector, GuestActivityInjector, MainActivityInjector {

    public abstract Set<ViewModelProvider.Factory> getHiltViewModelFactories();

    public abstract FragmentComponentBuilder fragmentBuilder();

    @Override
    public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        return getHiltViewModelFactories();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return fragmentBuilder();
    }
}
