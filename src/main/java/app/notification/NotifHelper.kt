/*
 * Turns a Notif into a platform Notification and uses it to put a Service in the foreground.
 * showNotification builds it through buildNotification and then calls startForeground, choosing
 * the call by SDK level and retrying once on IllegalArgumentException. If the foreground start
 * still fails, the service removes its notification and stops itself.
 */
package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import app.insets.ForegroundCompat
import app.ui.compose.AccessibilityState

object NotifHelper {

    @JvmStatic
    fun buildNotification(notif: Notif): Notification {
        val application = AccessibilityState.requireApp()
        // The launcher activity (MainActivity).
        val intent = application.packageManager.getLaunchIntentForPackage(application.packageName)!!.apply {
            // NEW_TASK lets the activity start from outside an activity context, and CLEAR_TASK
            // replaces any existing task with a fresh launcher activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            notif.uri?.let { data = Uri.parse(it) }
        }
        // Android 12 and later require an explicit mutability flag, so FLAG_IMMUTABLE is set.
        val pending = PendingIntent.getActivity(
            application,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val builder = NotificationCompat.Builder(
            AccessibilityState.requireApp(),
            notif.channel.id
        )
            .setSmallIcon(notif.smallIcon)
            .setContentTitle(notif.title)
            .setContentText(notif.text)
        // Tapping opens the launcher activity only when enableClick is set.
        if (notif.enableClick) {
            builder.setContentIntent(pending)
        }
        return builder
            .setOngoing(notif.ongoing)
            .setAutoCancel(notif.autoCancel)
            .build()
    }

    @JvmStatic
    fun showNotification(notif: Notif, context: Service) {
        val notification = buildNotification(notif)
        val notifId = notif.id
        try {
            // Q and later go through ForegroundCompat; older releases use the two-argument
            // startForeground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ForegroundCompat.startForeground(context, notifId, notification)
            } else {
                @Suppress("DEPRECATION")
                context.startForeground(notifId, notification)
            }
        } catch (e: SecurityException) {
            // When foreground start is refused, the service drops its notification and stops
            // itself rather than crashing.
            context.stopForeground(Service.STOP_FOREGROUND_REMOVE)
            context.stopSelf()
        } catch (e: IllegalArgumentException) {
            // Retry without the typed foreground start before giving up
            try {
                @Suppress("DEPRECATION")
                context.startForeground(notifId, notification)
            } catch (e2: RuntimeException) {
                context.stopForeground(Service.STOP_FOREGROUND_REMOVE)
                context.stopSelf()
            }
        }
    }
}
