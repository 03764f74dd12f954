/*
 * Holds the package name and display name of one app, plus a system-or-launcher flag that defaults
 * to false.
 */
package app.limit.ui

data class AppInfo(
    val packageName: String,
    val appName: String,
    val isSystemOrLauncher: Boolean = false,
)
