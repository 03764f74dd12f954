/*
 * Holds the settings for one notification; a missing title falls back to the app-name string, read
 * when the instance is created.
 */
package app.notification

import app.ui.compose.AccessibilityState
import com.telnerix.call.R

data class Notif(
    val channel: NotifChannel,
    val id: Int,
    val smallIcon: Int = R.drawable.ic_launcher_foreground,
    val title: String = AccessibilityState.requireApp().getString(R.string.app_name),
    val text: String,
    val ongoing: Boolean,
    val enableClick: Boolean = false,
    val autoCancel: Boolean,
    val uri: String? = null
)
