package app.di;

import app.client.core.data.module.DataSourceModule;
import app.client.core.data.module.NetworkModule;
import app.client.core.injection.application.module.AppModule;
import app.context.ContextHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Builds the one AppComponent from the application-context module; the other three modules hold
 * no state, so they are created here.
 */
public final class AppComponentBuilder {
    public ContextHolder applicationContextModule;

    public AppComponentBuilder applicationContextModule(ContextHolder applicationContextModule) {
        this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
        return this;
    }

    public AppComponent build() {
        Preconditions.checkNotNull(applicationContextModule, "applicationContextModule");
        return new AppComponent(new AppModule(), applicationContextModule, new DataSourceModule(),
                new NetworkModule(), this);
    }
}
