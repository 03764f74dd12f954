/*
 * Hilt component between the application component and per-activity components: it holds the app
 * component and builds activity components that share both itself and that app component. The
 * retained lifecycle comes from lifecycleProvider, which caches it after the first request. Each
 * activityComponentBuilder call returns a fresh builder, and activity must be set on it before
 * build.
 */
package app.ui.compose;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

/**
 * Activity-retained component: one per activity across configuration changes. It hands out the
 * activity component builder and keeps one retained lifecycle.
 */
public final class ActivityRetainedImpl implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final AppComponentImpl appComponent;
    /**
     * Lets the anonymous builder below pass this component on, since inside the builder this names
     * the builder itself.
     */
    public final ActivityRetainedImpl self = this;
    /**
     * SingleCheck memoizes what the inner provider returns, so later get calls hand back the
     * cached lifecycle rather than a new one.
     */
    public final Provider lifecycleProvider = SingleCheck.provider(new ActivityRetainedLifecycleProvider());

    public ActivityRetainedImpl(AppComponentImpl appComponentImpl, SavedStateHandleHolder savedStateHandleHolder) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // A null activity throws here, so the builder never holds null.
                this.activity = Preconditions.checkNotNull(activity);
                return this;
            }

            @Override
            public ActivityComponent build() {
                // Throws when activity was never set, so calling build first fails.
                Preconditions.checkBuilderRequirement(this.activity, Activity.class);
                return new ActivityComponentImpl(appComponent, self);
            }
        };
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }
}
