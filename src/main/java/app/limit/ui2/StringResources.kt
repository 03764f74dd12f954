/*
 * Looks up a string resource by id through the application that AccessibilityState requires.
 */
package app.limit.ui2

import app.ui.compose.AccessibilityState

/** The app's string resources, read through the application context. */
object StringResources {
    fun getString(id: Int): String = AccessibilityState.requireApp().getString(id)
}
