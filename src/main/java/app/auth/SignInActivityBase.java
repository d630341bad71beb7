/*
 * Base activity that gives SignInActivity a lazily created Hilt component and injects its fields
 * at creation. It supplies Hilt's ViewModel factory when one exists.
 */
package app.auth;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zalteto.srat.presentation.ui.auth.SignInActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SignInActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        // The unlocked read skips locking once the manager exists; the locked re-check keeps two
        // threads from each creating one.
        if (this.componentManager == null)
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = new ActivityComponentManager(this);
            }
        return this.componentManager.generatedComponent();
    }

    /**
     * Injection runs before super.onCreate, so the fields are set before the superclass's creation
     * steps run; the cast requires the instance to be a SignInActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((SignInActivityInjector) generatedComponent()).inject((SignInActivity) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        // Falls back to the superclass factory when Hilt returns none.
        return (factory != null) ? factory : super.getDefaultViewModelProviderFactory();
    }
}
