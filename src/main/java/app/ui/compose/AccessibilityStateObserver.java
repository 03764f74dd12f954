/*
 * Pushes the current accessibility-service state into a shared MutableStateFlow each time the
 * observed content changes. With a non-null Handler, Android runs onChange on that handler's
 * thread, so the flow is written there.
 */
package app.ui.compose;

import android.database.ContentObserver;
import android.os.Handler;

import kotlin.Lazy;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.limit.ui2.AppLogger;

public final class AccessibilityStateObserver extends ContentObserver {
    public AccessibilityStateObserver(Handler handler) {
        super(handler);
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // The Lazy returns the same flow object on both reads, so the log line shows the value
        // just written.
        Lazy lazy = AccessibilityState.INSTANCE.getIdLazy();
        ((MutableStateFlow) lazy.getValue()).setValue(AccessibilityState.INSTANCE.isAccessibilityServiceEnabled());
        AppLogger.log("无障碍服务状态变化  a11yServiceEnabledFlow.value:" + ((MutableStateFlow) lazy.getValue()).getValue());
    }
}
