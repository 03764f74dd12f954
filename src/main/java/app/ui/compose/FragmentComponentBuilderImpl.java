/*
 * Hilt builder for fragment components. A fragment must be supplied through fragment before build,
 * which then creates a FragmentComponentImpl from the application, retained and activity
 * components captured at construction.
 */
package app.ui.compose;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;


public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    public final AppComponentImpl appComponent;
    public final ActivityRetainedImpl activityComponentImpl;
    /**
     * Holds the activity component to which FragmentComponentImpl delegates its view model
     * factory.
     */
    public final ActivityComponentImpl activityComponentBuilder;
    public Fragment fragment;

    public FragmentComponentBuilderImpl(AppComponentImpl appComponentImpl, ActivityRetainedImpl activityRetainedImpl, ActivityComponentImpl activityComponentImpl) {
        this.appComponent = appComponentImpl;
        this.activityComponentImpl = activityRetainedImpl;
        this.activityComponentBuilder = activityComponentImpl;
    }
    @Override
    public final FragmentComponentBuilder fragment(Fragment fragment) {
        // A null fragment is rejected here with a NullPointerException from Preconditions.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }
    @Override
    public final FragmentComponent build() {
        // Throws IllegalStateException if fragment was never called.
        Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
        return new FragmentComponentImpl(this.appComponent, this.activityComponentImpl, this.activityComponentBuilder);
    }}
