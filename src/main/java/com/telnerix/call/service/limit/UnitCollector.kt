/*
 * Discards every emitted Unit, for flows collected only for their side effects.
 */
package com.telnerix.call.service.limit

import kotlinx.coroutines.flow.FlowCollector

internal object UnitCollector : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // 空实现，无需处理业务
    }
}
