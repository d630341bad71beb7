/*
 * Exposes the application component to the Hilt runtime. ServiceComponentManager reaches the
 * service component's builder through serviceComponentBuilder(), which forwards to the abstract
 * serviceBuilder(). injectSratApp injects the application object itself.
 */
package app.di;

import com.zalteto.srat.SratApp;

import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application component as the Hilt runtime sees it: activities reach their retained
 * component through retainedComponentBuilder(), services through serviceComponentBuilder().
 */
public abstract class AppComponentBase implements ApplicationComponent, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint {

    /**
     * BaseApplication.onCreate calls this before super.onCreate, so the app's fields are set
     * before the rest of startup runs.
     */
    public abstract void injectSratApp(SratApp app);

    public abstract ServiceComponentBuilder serviceBuilder();

    /**
     * This is the entry-point method the runtime calls; it only forwards to serviceBuilder().
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return serviceBuilder();
    }
}
