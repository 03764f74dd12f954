/*
 * Filters accessibility events and ties the service's life to shared state. On create it publishes
 * the instance and running flag, forces the enableService setting on and may auto-start; on
 * destroy it undoes each of these.
 */
@file:JvmName("A11yServiceKt")

package com.telnerix.call.service

import app.store.SettingsStore
import app.ui.compose.AccessibilityState
import android.view.accessibility.AccessibilityEvent
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.update

val a11yServiceName: String = A11yService::class.java.simpleName

/**
 * Bitwise test against the mask: a click event shares no bit with it, so it gives false.
 */
internal fun AccessibilityEvent.isUseful(): Boolean {
    return packageName != null && className != null && eventType and interestedEvents != 0
}

private const val interestedEvents =
    AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED or AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED

internal fun A11yService.useRunningState() {
    onCreated {
        A11yService.weakInstance = WeakReference(this)
        A11yService.isRunning().value = true
        // The read comes before the update, so an already-set value is not written again.
        if (!SettingsStore.settingsFlow().value.enableService) {
            SettingsStore.settingsFlow().update { it.copy(enableService = true) }
        }
        // Auto-start happens only when the debounced accessibility state is already true.
        if (AccessibilityState.debouncedAccessibility.value) {
            ManageService.autoStart()
        }
    }
    onDestroyed {
        if (SettingsStore.settingsFlow().value.enableService) {
            SettingsStore.settingsFlow().update { it.copy(enableService = false) }
        }
        A11yService.weakInstance = WeakReference<A11yService>(null)
        A11yService.isRunning().value = false
    }
}
