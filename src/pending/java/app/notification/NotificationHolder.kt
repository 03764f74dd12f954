package app.notification

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import app.core.SingletonFactory
import app.ui.compose.AccessibilityState

/** 通知渠道：默认、悬浮窗、设备解锁倒计时；首次取用时向系统登记。 */
object NotifChannelHolder {
    val defaultChannel by lazy { register(SingletonFactory(18)() as NotifChannel) }
    val floatingChannel by lazy { register(SingletonFactory(19)() as NotifChannel) }
    val countDownChannel by lazy { register(SingletonFactory(20)() as NotifChannel) }

    private fun register(channel: NotifChannel): NotifChannel {
        NotificationManagerCompat.from(AccessibilityState.requireApp()).createNotificationChannel(
            NotificationChannelCompat.Builder(channel.id, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(channel.name).setDescription(channel.desc).build()
        )
        return channel
    }
}

/** 前台服务的通知：守护（100）、设备解锁倒计时（101）、悬浮窗计时（102）。 */
object NotificationHolder {
    val defaultNotif = lazy { SingletonFactory(21)() as Notif }
    val notification = lazy { SingletonFactory(22)() as Notif }
    val notif = lazy { SingletonFactory(23)() as Notif }
}
