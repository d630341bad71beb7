/*
 * Base fragment that attaches a Hilt component to UserDetailFragment and injects its fields. On
 * the first onAttach, injectIfNecessary wraps the host context, stores the wrapper, and injects
 * through UserDetailFragmentInjector. After that, getContext and the layout inflater expose that
 * wrapper. The component manager is created lazily once per instance, and the ViewModel factory
 * comes from Hilt when one exists.
 */
package app.home.userdetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.zalteto.srat.presentation.ui.home.userdetail.UserDetailFragment;

import app.picker.BaseLoadingFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class UserDetailFragmentBase extends BaseLoadingFragment implements GeneratedComponentManager<Object> {
    /**
     * Created lazily by generatedComponent; volatile so a thread that reads it as non-null also
     * sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Null until the first attach, so getContext returns null before then; it also serves as the
     * already-injected flag.
     */
    public ContextWrapper componentContext;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the locked re-check stops two threads from each creating one.
        if (this.componentManager == null)
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = new FragmentComponentManager(this);
            }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        return this.componentContext;
    }

    // Wraps the host context once and injects the fragment's dependencies.
    public final void injectIfNecessary() {
        if (this.componentContext == null) {
            // super.getContext is needed because this class's getContext returns componentContext,
            // still null here; the cast below fails with ClassCastException unless the instance is
            // a UserDetailFragment.
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            ((UserDetailFragmentInjector) generatedComponent()).inject((UserDetailFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A first attach passes because the wrapper is null; attaching this instance again to a
        // different activity fails with the quoted message.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If both overloads run for one attach, the null check in injectIfNecessary keeps
        // injection to a single time.
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater's context, so views inflated for this fragment get the
        // component-bearing context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        // Falls back to the superclass factory when Hilt returns none.
        return (factory != null) ? factory : super.getDefaultViewModelProviderFactory();
    }
}
