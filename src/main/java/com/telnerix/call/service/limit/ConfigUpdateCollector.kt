/*
 * Keeps a shared device-limit config reference current.
 */
package com.telnerix.call.service.limit

import app.limit.ui2.AppLogger
import app.store.AppSettings
import app.store.DeviceLimitConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * 配置更新 Flow 收集器
 */
internal class ConfigUpdateCollector(
    private val config: Ref.ObjectRef<DeviceLimitConfig>,
    private val tag: String
) : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        // Replacing the Ref's element means every other holder of the same Ref sees the new config
        // on its next read.
        config.element = value.deviceLimitConfig
        AppLogger.log("设备限制配置已更新", tag)
    }
}
