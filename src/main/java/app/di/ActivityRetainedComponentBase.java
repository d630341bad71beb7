package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component kept across an activity's configuration changes; ActivityComponentManager asks it
 * for the activity component's builder.
 */
public abstract class ActivityRetainedComponentBase implements ActivityRetainedComponent,
        GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint {

    public abstract ActivityComponentBuilder activityBuilder();

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return activityBuilder();
    }
}
