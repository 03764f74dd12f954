/*
 * Builder for a view model component. Callers must set both a SavedStateHandle and a
 * ViewModelLifecycle before build, which then creates a ViewModelComponentImpl from the
 * application and retained components given at construction. ActivityComponentImpl makes a new
 * builder for each request.
 */
package app.ui.compose;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;


public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public final AppComponentImpl appComponent;
    public final ActivityRetainedImpl activityRetainedImpl;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(AppComponentImpl appComponentImpl, ActivityRetainedImpl activityRetainedImpl) {
        this.appComponent = appComponentImpl;
        this.activityRetainedImpl = activityRetainedImpl;
    }
    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
        // A null argument fails here at once with NullPointerException, not later at build.
        this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
        return this;
    }
    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }
    @Override
    public final ViewModelComponent build() {
        // Each requirement throws IllegalStateException if its value is unset. The checks run in
        // this order, so a builder with neither value set reports the SavedStateHandle first.
        Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelComponentImpl(this.appComponent, this.activityRetainedImpl);
    }}
