/*
 * Gives a MainGuestActivity Hilt member injection. Its activity component is built once on demand,
 * and onCreate injects the activity through GuestActivityInjector before the superclass runs.
 * Hilt's ViewModel factory is used when it returns one; otherwise the inherited default is used.
 */
package app.accident.state;

import android.os.Bundle;

import com.zalteto.srat.presentation.ui.MainGuestActivity;

import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.ViewModelProvider;

/**
 * Activity base con soporte de inyecciones
 */

public abstract class HiltActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field keeps this to one ActivityComponentManager
        // per activity.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((GuestActivityInjector) this.generatedComponent())
                .injectMainGuestActivity((MainGuestActivity) this);
        // Called only after injection, so injected fields are set before super.onCreate restores
        // state; the cast above throws unless this is a MainGuestActivity.
        super.onCreate(savedInstanceState);
    }
}
