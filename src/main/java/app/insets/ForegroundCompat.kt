package app.insets

import android.app.Notification
import android.app.Service
import androidx.core.app.ServiceCompat

/** Starts a service in the foreground with the type its manifest entry declares. */
object ForegroundCompat {
    fun startForeground(service: Service, id: Int, notification: Notification) {
        ServiceCompat.startForeground(service, id, notification, service.foregroundServiceType)
    }
}
