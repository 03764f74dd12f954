/*
 * Sets agreePrivacy through MutableStateFlow.update, which retries its copy until no concurrent
 * change intervenes.
 */
package com.telnerix.call.utils

import app.store.SettingsStore
import kotlinx.coroutines.flow.update

/**
 * 旧版闪屏同意隐私政策后，把同意记到应用设置（agreePrivacy），埋点和 SDK 初始化都看这个值
 */
object AgreementHelper {
    fun accept() {
        SettingsStore.settingsFlow().update { it.copy(agreePrivacy = true) }
    }
}
