/*
 * Forwards a platform Fragment's lifecycle events to the DelegateHost that subclasses return from
 * getRequestState. These events are activity results, permission results, resume and destroy.
 * clearRequest removes the fragment again.
 */
package app.fragment2;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;

import app.fragment.ExtendedFragmentHost;

public abstract class BaseDelegateFragment extends Fragment implements ExtendedFragmentHost {
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calls super first, then forwards only the request code; the result code and data are not
        // passed on.
        super.onActivityResult(requestCode, resultCode, data);
        getRequestState().onActivityResult(requestCode);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getRequestState().onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        getRequestState().onRequestPermissionsResult(requestCode);
    }

    @Override
    public final void onResume() {
        super.onResume();
        getRequestState().onResume();
    }

    @Override
    public final void clearRequest() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            // commitAllowingStateLoss does not throw if the host state was already saved. When the
            // fragment has no FragmentManager, nothing is removed.
            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
