package com.telnerix.call.utils

import android.view.accessibility.AccessibilityEvent
import app.limit.ui2.AppLogger

/** Lifecycle hooks of a service: callbacks registered before the event, run when it happens. */
interface OnCreate {
    val onCreateCallbacks: MutableList<() -> Unit> get() = onCreateHandler(this)
    fun onCreated(f: () -> Unit) { onCreateCallbacks.add(f) }
    fun onCreated() = onCreateCallbacks.forEach { it() }
}

interface OnDestroy {
    val onDestroyCallbacks: MutableList<() -> Unit> get() = onDestroyHandler(this)
    fun onDestroyed(f: () -> Unit) { onDestroyCallbacks.add(f) }
    fun onDestroyed() = onDestroyCallbacks.forEach { it() }
}

interface OnA11yConnected {
    val onA11yConnectedCallbacks: MutableList<() -> Unit> get() = onA11yConnectedHandler(this)
    fun onA11yConnected(f: () -> Unit) { onA11yConnectedCallbacks.add(f) }
    fun onA11yConnected() = onA11yConnectedCallbacks.forEach { it() }
}

interface OnA11yEvent {
    val a11yEventCallbacks: MutableList<(AccessibilityEvent) -> Unit>
    fun onA11yEvent(f: (AccessibilityEvent) -> Unit) { a11yEventCallbacks.add(f) }
    fun onA11yEvent(event: AccessibilityEvent) = a11yEventCallbacks.forEach { it(event) }
}

// One callback list per hook owner, kept for the owner's life.
private val hookLists = java.util.WeakHashMap<Any, MutableMap<String, MutableList<() -> Unit>>>()

private fun listOf(owner: Any, hook: String): MutableList<() -> Unit> = synchronized(hookLists) {
    hookLists.getOrPut(owner) { mutableMapOf() }.getOrPut(hook) { mutableListOf() }
}

fun onCreateHandler(owner: OnCreate) = listOf(owner, "create")

fun onDestroyHandler(owner: OnDestroy) = listOf(owner, "destroy")

fun onA11yConnectedHandler(owner: OnA11yConnected) = listOf(owner, "a11yConnected")

/** Logs the service's lifecycle. */
fun <T> T.useLogLifecycle() where T : OnCreate, T : OnDestroy {
    val name = this!!::class.java.simpleName
    onCreated { AppLogger.log("onCreated", name) }
    onDestroyed { AppLogger.log("onDestroyed", name) }
}
