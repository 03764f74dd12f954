package com.telnerix.call.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.core.SingletonFactory
import app.notification.Notif
import app.notification.NotifHelper
import app.store.SettingsStore
import app.ui.compose.AccessibilityState

/** The "正在守护" foreground service: keeps the app's process in front while the accessibility service runs. */
class ManageService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        NotifHelper.showNotification(SingletonFactory(21)() as Notif, this)
    }

    companion object {
        fun start() {
            val app = AccessibilityState.requireApp()
            app.startForegroundService(Intent(app, ManageService::class.java))
        }

        /** Starts it when the status service setting is on. */
        fun autoStart() {
            if (SettingsStore.settingsFlow().value.enableStatusService) start()
        }
    }
}
