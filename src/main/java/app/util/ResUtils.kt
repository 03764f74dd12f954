/*
 * Looks up string resources through the app returned by AccessibilityState.requireApp.
 */
package app.util

import app.ui.compose.AccessibilityState

/** Resources of the running app. */
object ResUtils {
    fun getString(id: Int): String = AccessibilityState.requireApp().getString(id)
}
