/*
 * Reads the service's foreground type from its manifest entry.
 */
package app.insets

import android.app.Notification
import android.app.Service
import android.content.ComponentName
import androidx.core.app.ServiceCompat

/** Starts a service in the foreground with the type its manifest entry declares. */
object ForegroundCompat {
    fun startForeground(service: Service, id: Int, notification: Notification) {
        // getServiceInfo throws NameNotFoundException when the service class is not in the
        // manifest.
        val type = service.packageManager.getServiceInfo(ComponentName(service, service.javaClass), 0).foregroundServiceType
        // ServiceCompat drops the type on platform versions without typed foreground services.
        ServiceCompat.startForeground(service, id, notification, type)
    }
}
