/*
 * Static wrappers that each forward one call to an Android platform API, so callers can reach
 * those APIs through a single class. Each method passes its arguments straight through and returns
 * the platform result, if there is one. noOp does nothing.
 */
package app.compat;

import android.app.ActivityOptions;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;
import android.window.BackEvent;

public abstract class ApiCompat {

    public static ActivityOptions setBackgroundActivityStartMode(ActivityOptions options) {
        // Always requests the allowed mode for background activity starts from a pending intent.
        return options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }

    public static BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public static void acceptStylusHandwritingDelegation(InputMethodManager manager, View view) {
        manager.acceptStylusHandwritingDelegation(view);
    }

    public static void addVisibleLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }

    public static void noOp() {}
}
