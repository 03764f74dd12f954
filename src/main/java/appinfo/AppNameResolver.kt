/*
 * Resolves package names to labels and icons through the app's package manager. It falls back to
 * the package name, or to null, when a package is not installed, and reads the privacy-consent
 * flag from settings.
 */
package appinfo

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import app.store.SettingsStore
import app.ui.compose.AccessibilityState

/** Labels of installed apps, read from the package manager. */
object AppNameResolver {
    /** The app's label, or the package name when the package is not installed. */
    fun getAppName(packageName: String): String {
        val pm = AccessibilityState.requireApp().packageManager
        return try {
            // Flags 0 asks for no extra metadata. Only NameNotFoundException is caught, so other
            // failures reach the caller.
            pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            packageName
        }
    }

    /** The app's icon, or null when the package is not installed. */
    fun loadIcon(packageName: String): Drawable? = try {
        AccessibilityState.requireApp().packageManager.getApplicationIcon(packageName)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /** The app may start its SDKs: the user has agreed to the privacy policy. */
    fun isAppReady(): Boolean = SettingsStore.settingsFlow.value.agreePrivacy
}
