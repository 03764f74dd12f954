package app.fragment;

import app.task.DelegateHost;

/**
 *    desc   : 扩展的 Fragment 委托宿主
 */
public interface ExtendedFragmentHost extends FragmentHost {

    /**
     * Returns the state object that holds the pending request.
     */
    DelegateHost getRequestState();

    /**
     * Resets the pending request state.
     */
    void clearRequest();
}
