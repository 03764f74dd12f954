/*
 * When the composable that installed this effect is disposed, logs the event and calls
 * FocusTabs.launchFocusSession with the held MainActivity.
 */
package com.telnerix.call.ui.focus

import androidx.compose.runtime.DisposableEffectResult

import app.limit.ui2.AppLogger
import app.focus.FocusTabs

import com.telnerix.call.ui.MainActivity

class FocusScreenDisposable(private val activity: MainActivity) : DisposableEffectResult {
    override fun dispose() {
        AppLogger.debug("FocusedOnScreen onDispose ", "call_log_debug")
        FocusTabs.launchFocusSession(activity)
    }
}
