/*
 * Builds the activity-retained component in two steps. savedStateHandleHolder() must be given a
 * non-null holder before build(). Passing null throws a NullPointerException, and calling build()
 * without a holder throws an IllegalStateException.
 */
package app.compat;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

import app.ui.compose.ActivityRetainedImpl;
import app.ui.compose.AppComponentImpl;

/**
 * Builder of the activity-retained component; the saved-state holder must be set before build().
 */
public final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    public final AppComponentImpl appComponent;
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedComponentBuilderImpl(AppComponentImpl appComponentImpl) {
        this.appComponent = appComponentImpl;
    }

    @Override
    public final ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
        return this;
    }

    @Override
    public final ActivityRetainedComponent build() {
        Preconditions.checkBuilderRequirement(this.savedStateHandleHolder, SavedStateHandleHolder.class);
        // Each build() call creates a new component that shares the same app component and holder.
        return new ActivityRetainedImpl(this.appComponent, this.savedStateHandleHolder);
    }
}
