// Stand-in for the vove7 accessibility-api library's AccessibilityApi (not served): the base class of the
// app's accessibility service, the running service references, and the class of the app's own service.
package cn.vove7.andro_accessibility_api

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.view.accessibility.AccessibilityEvent
import splitties.init.appCtx

abstract class AccessibilityApi : AccessibilityService() {

    /** Whether the service listens to every app's events. */
    open val enableListenAppScope: Boolean get() = true

    override fun onCreate() {
        super.onCreate()
        baseService = this
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {}

    companion object {
        var baseService: AccessibilityApi? = null
        var gestureService: AccessibilityApi? = null

        /** The app's accessibility service declared in its manifest that extends this class. */
        val baseServiceCls: Class<*>
            get() = appCtx.packageManager
                .queryIntentServices(Intent(SERVICE_INTERFACE).setPackage(appCtx.packageName), 0)
                .map { Class.forName(it.serviceInfo.name) }
                .first { AccessibilityApi::class.java.isAssignableFrom(it) }
    }
}
