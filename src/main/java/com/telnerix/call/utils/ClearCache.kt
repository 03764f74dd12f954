/*
 * Deletes everything inside the app cache directory but keeps the directory; a null listing does
 * nothing.
 */
package com.telnerix.call.utils

import app.ui.compose.AccessibilityState

/** Empties the app's cache folder (files left by earlier runs). */
fun clearCache() {
    AccessibilityState.requireApp().cacheDir.listFiles()?.forEach { it.deleteRecursively() }
}
