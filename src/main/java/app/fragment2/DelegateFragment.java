package app.fragment2;

import app.task.DelegateHost;
import app.task.FragmentDelegate;

/**
 * Binds one FragmentDelegate, built with this fragment, so every forwarded lifecycle event reaches
 * that same instance.
 */
public final class DelegateFragment extends BaseDelegateFragment {
    public final FragmentDelegate delegate = new FragmentDelegate(this);

    @Override
    public final DelegateHost getRequestState() {
        return this.delegate;
    }
}
