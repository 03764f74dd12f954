/*
 * Forwards only the continuousUseEnabled flag of each settings value downstream.
 */
package com.telnerix.call.service.limit

import app.store.AppSettings
import kotlinx.coroutines.flow.FlowCollector

/**
 * 自定义 ContinuousUseFlow 的 FlowCollector 实现
 */
class ContinuousUseFlowCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // The type accepts Any, so each value must be AppSettings for this cast to succeed.
        downstream.emit((value as AppSettings).deviceLimitConfig.continuousUseEnabled)
    }
}
