/*
 * Fragment-level Hilt component that keeps only the activity component. Its view model factory
 * comes from that activity component, so fragments resolve view models through the same key map
 * and builder path as their activity.
 */
package app.ui.compose;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentComponentImpl extends FragmentComponentBase {
    public final ActivityComponentImpl activityComponent;
    public FragmentComponentImpl(AppComponentImpl appComponent, ActivityRetainedImpl activityRetainedImpl, ActivityComponentImpl activityComponentImpl) {
        this.activityComponent = activityComponentImpl;
    }
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
     return activityComponent.getHiltInternalFactoryFactory();
    }
    @Override
    public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        // Each call returns a new view builder with no view set.
        return new ViewComponentBuilderImpl();
    }}
