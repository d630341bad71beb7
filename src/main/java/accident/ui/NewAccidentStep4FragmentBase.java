/*
 * Brings Hilt field injection to a fragment that must be a NewAccidentStep4Fragment. At first
 * attach the host context is wrapped, and the lazily built fragment component, cast to
 * NewAccidentStep4FragmentInjector, injects the fragment. The wrapper then serves getContext and
 * layout inflation, and the ViewModel factory falls back to the inherited one only when Hilt gives
 * none.
 */
package accident.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.picker.BaseLoadingFragment;
import app.mobile.core.presentation.ui.accident.NewAccidentStep4FragmentInjector;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Fragment para soporte de inyecciones
 */

public abstract class NewAccidentStep4FragmentBase extends BaseLoadingFragment implements GeneratedComponentManager<Object> {
    /**
     * Set only by injectIfNecessary; until then getContext returns null.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Injects the Fragment if it has not already been injected.
     */
    public final void injectIfNecessary() {
        // Injection runs at most once, gated by the wrapper being null; a subclass of a different
        // type fails the cast with ClassCastException.
        if (this.contextWrapper == null) {
            Context applicationContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(applicationContext, this);
            ((NewAccidentStep4FragmentInjector) this.generatedComponent())
                    .injectNewAccidentStep4Fragment((NewAccidentStep4Fragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Catches a fragment attached again to a different activity than the one its wrapper
        // already holds.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Repeats nothing if the Activity overload injected first.
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context wrapped around this fragment, not just the inflater's
        // own context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: a cheap unlocked read after setup, and a locked recheck so
        // concurrent first calls still build one manager.
        if (this.componentManager == null) {
            synchronized (componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
