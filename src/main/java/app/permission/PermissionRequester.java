/*
 * Starts a permission request by adding a headless, retained fragment that carries the permission
 * list and a generated request code. The fragment's request state is marked requested and holds
 * the callback before the fragment is committed. switchId 0 uses the platform fragment manager
 * with the app's own delegate fragments. Every other id uses the AndroidX fragment manager with
 * the library's AndroidX fragments. Both paths pick the fragment by permission type: a
 * permissions-request fragment for REQUEST_PERMISSIONS and an activity-start fragment otherwise.
 */
package app.permission;

import android.app.Activity;
import android.app.FragmentManager;

import androidx.fragment.app.FragmentActivity;

import app.action.AssignAction;
import app.callback.ValueStub;
import app.fragment2.BaseDelegateFragment;
import app.fragment2.DelegateFragment;
import app.fragment2.HostFragment;
import app.request.PermissionType;
import app.util.IdGenerator;

import com.hjq.permissions.fragment.impl.androidx.PermissionAndroidXFragment;
import com.hjq.permissions.fragment.impl.androidx.PermissionAndroidXFragmentByRequestPermissions;
import com.hjq.permissions.fragment.impl.androidx.PermissionAndroidXFragmentByStartActivity;

import java.util.List;

/**
 *    desc   : 权限请求委托
 */
public final class PermissionRequester extends AssignAction {

    /**
     * Selects which fragment manager type the constructor's untyped fragmentManager is cast to, so
     * the two must match.
     */
    public final int switchId;

    public PermissionRequester(Object fragmentManager, int switchId, Activity activity) {
        super(activity, fragmentManager);
        this.switchId = switchId;
    }

    @Override
    public final void showFragment(List permissions, PermissionType permissionType, ValueStub callback) {
        switch (switchId) {
            case 0: {
                BaseDelegateFragment fragment;
                if (permissionType == PermissionType.REQUEST_PERMISSIONS) {
                    fragment = new HostFragment();
                } else {
                    fragment = new DelegateFragment();
                }
                // 65535 is passed as the upper bound for the generated request code, which fits
                // the 1 to 65535 range that FragmentHost declares.
                fragment.setArguments(AssignAction.buildArguments(permissions, IdGenerator.generate(65535)));
                fragment.setRetainInstance(true);
                // The callback is stored before the fragment is added, so the fragment already
                // finds it when it attaches and sends its request.
                fragment.getRequestState().requested = true;
                fragment.getRequestState().callback = callback;
                FragmentManager fm = (FragmentManager) fragmentManager;
                // With no fragment manager, nothing is added and the callback is never called.
                if (fm != null) {
                    // commitAllowingStateLoss does not throw after the host has saved its state,
                    // but in that case the transaction can be lost.
                    fm.beginTransaction().add(fragment, fragment.toString()).commitAllowingStateLoss();
                }
                return;
            }
            default: {
                PermissionType requestPermissions = PermissionType.REQUEST_PERMISSIONS;
                PermissionAndroidXFragment fragment;
                if (permissionType == requestPermissions) {
                    fragment = new PermissionAndroidXFragmentByRequestPermissions();
                } else {
                    fragment = new PermissionAndroidXFragmentByStartActivity();
                }
                // Only permission requests are checked against the host activity. Activity-start
                // requests always keep the 65535 bound.
                int maxRequestCode = 65535;
                if (permissionType == requestPermissions) {
                    // If the host rejects 65535 with IllegalArgumentException, the bound drops to
                    // 255. Any other failure, such as a host that is not a FragmentActivity and so
                    // fails the cast, keeps 65535.
                    try {
                        ((FragmentActivity) activity).validateRequestPermissionsRequestCode(65535);
                    } catch (IllegalArgumentException ignored) {
                        // 宿主不接受 16 位请求码时改用 8 位
                        maxRequestCode = 255;
                    } catch (Exception ignored) {
                    }
                }
                fragment.setArguments(AssignAction.buildArguments(permissions, IdGenerator.generate(maxRequestCode)));
                fragment.setRetainInstance(true);
                fragment.getRequestState().requested = true;
                fragment.getRequestState().callback = callback;
                androidx.fragment.app.FragmentManager fm = (androidx.fragment.app.FragmentManager) fragmentManager;
                if (fm != null) {
                    fm.beginTransaction().add(fragment, fragment.toString()).commitAllowingStateLoss();
                }
                return;
            }
        }
    }
}
