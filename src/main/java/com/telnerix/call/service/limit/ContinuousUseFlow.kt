/*
 * Turns a settings flow into a Boolean flow of the continuous-use enabled flag by wrapping each
 * downstream collector in ContinuousUseFlowCollector.
 */
package com.telnerix.call.service.limit

import app.store.AppSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 自定义 Flow 类，用于收集连续使用启用状态
 */
class ContinuousUseFlow(
    private val upstream: Flow<AppSettings>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ContinuousUseFlowCollector(collector))
    }
}
