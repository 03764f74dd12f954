/*
 * Posts the remaining-time notification. It copies the base Notif from the factory and replaces
 * only its text with the remaining seconds, formatted as minutes and seconds. It notifies only
 * when notificationState allows it.
 */
package com.telnerix.call.service.limit

import androidx.core.app.NotificationManagerCompat
import app.limit.ui2.formatMinutesSeconds
import app.notification.Notif
import app.notification.NotifHelper
import app.core.SingletonFactory
import app.ui.compose.AccessibilityState
import com.telnerix.call.permission.notificationState
import kotlin.jvm.internal.Ref

/**
 * 通知更新管理器
 */
internal class RemainingTimeNotifier(
    private val remainingSeconds: Ref.IntRef
) {
    suspend fun notifyRemaining() {
        val notifBase = SingletonFactory(22)() as Notif
        // Seconds become milliseconds before formatting, so 90 becomes 90000. The id matches the
        // base, so the same notification is replaced rather than a new one added.
        val newNotif = Notif(
            channel = notifBase.channel,
            id = notifBase.id,
            smallIcon = notifBase.smallIcon,
            title = notifBase.title,
            text = formatMinutesSeconds(remainingSeconds.element * 1000L),
            ongoing = notifBase.ongoing,
            enableClick = notifBase.enableClick,
            autoCancel = notifBase.autoCancel,
            uri = notifBase.uri
        )
        val isArmed = notificationState.updateAndGet()
        if (isArmed) {
            NotificationManagerCompat.from(AccessibilityState.requireApp())
                .notify(newNotif.id, NotifHelper.buildNotification(newNotif))
        }
    }
}
