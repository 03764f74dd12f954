package com.telnerix.call.service.limit

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import app.notification.Notif
import app.notification.NotifHelper
import app.core.SingletonFactory
import app.ui.compose.AccessibilityState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 防沉迷前台服务：应用限制、每日设备限制和连续使用限制都在这里启动；
 * 它也是限制悬浮窗（ComposeView）的 LifecycleOwner。
 */
class LimitService : Service(), LifecycleOwner, SavedStateRegistryOwner {

    companion object {
        private val isRunningFlow = MutableStateFlow(false)
        fun isRunning() = isRunningFlow

        fun start() {
            val app = AccessibilityState.requireApp()
            app.startForegroundService(Intent(app, LimitService::class.java))
        }
    }

    val _lifecycleRegistry = LifecycleRegistry(this)
    private val savedStateRegistryController = SavedStateRegistryController.create(this)
    override val lifecycle: Lifecycle get() = _lifecycleRegistry
    override val savedStateRegistry: SavedStateRegistry
        get() = savedStateRegistryController.savedStateRegistry

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        savedStateRegistryController.performAttach()
        savedStateRegistryController.performRestore(null)
        _lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        NotifHelper.showNotification((SingletonFactory(21)() as Notif), this)
        isRunningFlow.value = true
        limitAppAndCountDownService()
        dailyLimitDeviceService()
        continuousLimitDeviceService()
    }

    override fun onDestroy() {
        isRunningFlow.value = false
        _lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }
}
