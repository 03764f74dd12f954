/*
 * Single stateless class that serves as the service, view and view-with-fragment component, and is
 * returned by both build methods of ViewComponentBuilderImpl.
 */
package app.ui.compose;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ServiceAndViewComponentImpl implements ServiceComponent, GeneratedComponent, ViewComponent, ViewWithFragmentComponent {
}
