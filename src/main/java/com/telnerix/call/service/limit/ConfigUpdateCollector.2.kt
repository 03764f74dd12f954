package com.telnerix.call.service.limit

import app.limit.ui2.AppLogger
import app.store.AppSettings
import app.store.DeviceLimitConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigUpdateCollector(
    private val config: Ref.ObjectRef<DeviceLimitConfig>,
    private val tag: String
) : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        // Overwrites the shared ref, so every holder of this ref sees the new config on its next
        // read.
        config.element = value.deviceLimitConfig2
        AppLogger.log("设备限制配置已更新2222", tag)

    }
}
