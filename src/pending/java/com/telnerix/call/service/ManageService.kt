@file:JvmName("ManageServiceKt")

package com.telnerix.call.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.launch.LimitServiceWatchdog
import app.notification.NotifHelper
import app.notification.NotificationHolder
import app.store.SettingsStore
import app.ui.compose.AccessibilityState
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 守护前台服务（通知“正在守护”）：在它运行期间由看门狗保证 LimitService 一直在运行。
 */
class ManageService : Service() {
    companion object {
        fun start() {
            val app = AccessibilityState.requireApp()
            app.startForegroundService(Intent(app, ManageService::class.java))
        }

        /** 无障碍服务启动时，按设置里的服务开关拉起 */
        fun autoStart() {
            if (SettingsStore.settingsFlow().value.enableService) start()
        }

        fun stop() {
            val app = AccessibilityState.requireApp()
            app.stopService(Intent(app, ManageService::class.java))
        }
    }

    internal var watchdogJob: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        initManageService(this)
    }

    override fun onDestroy() {
        watchdogJob?.cancel()
        super.onDestroy()
    }
}

fun initManageService(service: ManageService) {
    NotifHelper.showNotification(NotificationHolder.defaultNotif.value, service)
    service.watchdogJob = AccessibilityState.appScope.launch {
        while (isActive) {
            LimitServiceWatchdog().run()
        }
    }
}
