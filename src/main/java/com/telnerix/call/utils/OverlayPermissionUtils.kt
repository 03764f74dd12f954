/*
 * Checks the overlay and notification permissions and opens the system overlay-permission screen
 * for this package; hasOverlayPermission, requestPermission and requestPermissions are plain
 * aliases.
 */
package com.telnerix.call.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/**
 * 悬浮窗与通知权限的检查和申请。
 */
object OverlayPermissionUtils {
    /**
     * A null context counts as no permission.
     */
    fun canDrawOverlays(context: Context?): Boolean = context != null && Settings.canDrawOverlays(context)

    fun hasOverlayPermission(context: Context?): Boolean = canDrawOverlays(context)

    /**
     * Reports whether the app's notifications are enabled in system settings.
     */
    fun canPostNotifications(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun requestOverlayPermission(activity: Activity) {
        // The package: URI opens this app's entry rather than the list of all apps; the caller
        // must check again on return.
        activity.startActivity(
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${activity.packageName}"))
        )
    }

    fun requestPermission(activity: Activity) = requestOverlayPermission(activity)

    fun requestPermissions(activity: Activity) = requestOverlayPermission(activity)
}
