/*
 * Reads and resets an activity's screen orientation, with a static map of saved orientations keyed
 * by the activity's hash code.
 */
package app.util;

import android.app.Activity;
import android.view.Display;
import android.view.WindowManager;

import java.util.HashMap;

import app.limit.ui2.AppLimitUtilKt;

public abstract class OrientationLock {

    public static final HashMap savedOrientations = new HashMap();

    public static boolean isReversedOrientation(Activity activity) {
        Display display;
        if (AppLimitUtilKt.isAndroid11OrNewer()) {
            display = activity.getDisplay();
        } else {
            WindowManager manager = activity.getWindowManager();
            display = manager != null ? manager.getDefaultDisplay() : null;
        }
        if (display != null) {
            int rotation = display.getRotation();
            // Rotations 2 and 3 are the 180 and 270 degree turns, so both count as reversed; a
            // missing display gives false.
            if (rotation == 2 || rotation == 3) {
                return true;
            }
        }
        return false;
    }

    public static synchronized void restoreOrientation(Activity activity) {

        // -1 is the unspecified orientation, so nothing happens when the activity already uses it
        // or has no saved value other than -1.
        if (activity.getRequestedOrientation() == -1) {
            return;
        }
        Integer savedOrientation = (Integer) savedOrientations.get(activity.hashCode());
        if (savedOrientation == null || savedOrientation == -1) {
            return;
        }
        activity.setRequestedOrientation(-1);
    }

}
