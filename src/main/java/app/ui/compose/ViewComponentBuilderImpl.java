/*
 * Builder for both the view and view-with-fragment components. A non-null View must be set through
 * view or view_2, and either build method then returns a new ServiceAndViewComponentImpl.
 */
package app.ui.compose;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;


public final class ViewComponentBuilderImpl implements ViewComponentBuilder, ViewWithFragmentComponentBuilder {
    public View view;
    @Override
    public final ViewComponentBuilderImpl view(View view) {
        // A null view is rejected with NullPointerException. Returning this allows chained calls
        // such as view(v).build().
        this.view = Preconditions.checkNotNull(view);
        return this;
    }
    public final ViewComponentBuilder view_2(View view2) {
        this.view = Preconditions.checkNotNull(view2);
        return this;
    }
    @Override
    public final ServiceAndViewComponentImpl build() {
        // Throws IllegalStateException if no view was set; build_2 runs the same check.
        Preconditions.checkBuilderRequirement(this.view, View.class);
        return new ServiceAndViewComponentImpl();
    }
    public final ViewWithFragmentComponent build_2() {
        Preconditions.checkBuilderRequirement(this.view, View.class);
        return new ServiceAndViewComponentImpl();
    }}
