/*
 * Application-wide Hilt component. It owns four memoized view model providers that every
 * ViewModelComponentImpl shares, and it passes itself to each retained-component builder. The
 * fragment getContext fix set is returned empty.
 */
package app.ui.compose;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

import java.util.Collections;
import java.util.Set;

import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import app.ads.bridge.AdCallbackHub;
import app.compat.ActivityRetainedComponentBuilderImpl;

public final class AppComponentImpl extends SingletonComponentBase {
    public final AppComponentImpl self = this;
    /**
     * SingleCheck keeps the first object the SwitchingProvider makes, so each of these four view
     * models is built once per application component and every view model component gets that same
     * instance. For example, id 0 with variant 0 yields AddAppViewModel.
     */
    public final Provider addAppViewModelProvider = SingleCheck.provider(new SwitchingProvider(0, 0));
    public final Provider focusViewModelProvider = SingleCheck.provider(new SwitchingProvider(1, 0));
    public final Provider limitAppViewModelProvider = SingleCheck.provider(new SwitchingProvider(2, 0));
    public final Provider mainViewModelProvider = SingleCheck.provider(new SwitchingProvider(3, 0));
 @Override
 public final Set getDisableFragmentGetContextFix() {
     return Collections.emptySet();
 }
 @Override
 public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
     return new ActivityRetainedComponentBuilderImpl(self);
 }
 @Override
 public final ServiceComponentBuilder serviceComponentBuilder() {
     return new AdCallbackHub(9, false);
 }

}
