package com.telnerix.call

import android.app.NotificationChannel
import android.app.NotificationManager
import app.core.initNetConfig
import app.launch.FloatingCountUpCollector
import app.notification.NotifChannelHolder
import app.store.SettingsStore
import app.ui.compose.AccessibilityState
import app.ui.compose.BaseApplication
import app.ui.compose.FlowDispatcher
import app.ui.compose.FocusFlowCollector
import com.telnerix.call.utils.MMKVUtil
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The Application: Hilt's base, the app context for AccessibilityState and the old version, the
 * notification channels, and the SDK start once the privacy policy is agreed.
 */
class App : BaseApplication() {
    override fun onCreate() {
        AccessibilityState.innerApp = this
        APP.defaultApp = this
        super.onCreate()
        MMKVUtil.init(this)
        initNetConfig(this)
        getSystemService(NotificationManager::class.java).createNotificationChannels(
            listOf(NotifChannelHolder.defaultChannel, NotifChannelHolder.floatingChannel, NotifChannelHolder.countDownChannel)
                .map { NotificationChannel(it.id, it.name, NotificationManager.IMPORTANCE_LOW).apply { description = it.desc } }
        )
        AccessibilityState.appScope.launch {
            SettingsStore.settingsFlow().map { it.agreePrivacy }.distinctUntilChanged()
                .collect(FocusFlowCollector(FlowDispatcher(this@App, 0), 0))
        }
        // Either float switch on starts the float service, both off stop it.
        AccessibilityState.appScope.launch {
            SettingsStore.settingsFlow().collect(FocusFlowCollector(FloatingCountUpCollector.INSTANCE as FlowCollector<Any?>, 3))
        }
    }
}
