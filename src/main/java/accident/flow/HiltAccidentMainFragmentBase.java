package accident.flow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.picker.BaseLoadingFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for AccidentInformationFragment. Any other subclass fails the cast in injectIfNeeded.
 */
public abstract class HiltAccidentMainFragmentBase extends BaseLoadingFragment implements GeneratedComponentManager<Object> {

  /** Lazily created component manager; always read it through {@link #generatedComponent()}. */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /** Wrapper around the parent Context; null until the fragment is first attached. */
  public ContextWrapper contextWrapper;

  /** Wraps the parent Context and injects this fragment the first time it is attached. */
  public final void injectIfNeeded() {
    if (contextWrapper == null) {
      // Uses super because getContext() below returns contextWrapper, which is still null at this
      // point.
      Context parentContext = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(parentContext, this);
      ((AccidentMainComponent) generatedComponent()).inject((AccidentInformationFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    // This fragment should not be reused across multiple activities.
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A later attach must resolve to the same activity as the first one, or checkState throws.
    boolean wrapsActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
    Preconditions.checkState(wrapsActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Repeating this after onAttach(Activity) is harmless, because contextWrapper is already set.
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a context wrapped for it.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking. The volatile field publishes the manager safely to other threads.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null before the first attach and never reset by this class.
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory customFactory = DefaultViewModelFactories.getFragmentFactory(this);
    if(customFactory != null) {
      // Use the Hilt factory when one is available
      return customFactory;
    }
    // Otherwise fall back to the super's implementation
    return super.getDefaultViewModelProviderFactory();
  }
}
