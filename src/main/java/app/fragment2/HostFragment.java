package app.fragment2;

import app.task.ActivityDelegate;
import app.task.DelegateHost;

/**
 * Binds one ActivityDelegate, built with this fragment, and returns that same instance for every
 * lifecycle event.
 */
public final class HostFragment extends BaseDelegateFragment {
    public final ActivityDelegate delegate = new ActivityDelegate(this);

    @Override
    public final DelegateHost getRequestState() {
        return this.delegate;
    }
}
