/*
 * Mixin interfaces that let a service collect callbacks and fire them later. Each uses a list that
 * the implementer supplies. The overload taking a lambda registers it, and the overload without
 * one, or taking an event, runs every callback in registration order. useLogLifecycle registers
 * logging for both create and destroy.
 */
package com.telnerix.call.utils

import android.view.accessibility.AccessibilityEvent
import app.limit.ui2.AppLogger

/** 生命周期回调：onCreated { } 登记，服务在 onCreate 里调用 onCreated() 依次执行。 */
interface OnCreate {
    val onCreatedCallbacks: MutableList<() -> Unit>
    fun onCreated(f: () -> Unit) { onCreatedCallbacks += f }
    /**
     * Callbacks stay in the list after running, so a second onCreated() call runs each of them
     * again.
     */
    fun onCreated() = onCreatedCallbacks.forEach { it() }
}

interface OnDestroy {
    val onDestroyedCallbacks: MutableList<() -> Unit>
    fun onDestroyed(f: () -> Unit) { onDestroyedCallbacks += f }
    fun onDestroyed() = onDestroyedCallbacks.forEach { it() }
}

interface OnA11yConnected {
    val onA11yConnectedCallbacks: MutableList<() -> Unit>
    fun onA11yConnected(f: () -> Unit) { onA11yConnectedCallbacks += f }
    fun onA11yConnected() = onA11yConnectedCallbacks.forEach { it() }
}

interface OnA11yEvent {
    val a11yEventCallbacks: MutableList<(AccessibilityEvent) -> Unit>
    fun onA11yEvent(f: (AccessibilityEvent) -> Unit) { a11yEventCallbacks += f }
    fun onA11yEvent(event: AccessibilityEvent) = a11yEventCallbacks.forEach { it(event) }
}

/** 把创建和销毁写进日志 */
fun <T> T.useLogLifecycle() where T : OnCreate, T : OnDestroy {
    val tag = this!!::class.java.simpleName
    onCreated { AppLogger.log("onCreate", tag) }
    onDestroyed { AppLogger.log("onDestroy", tag) }
}
