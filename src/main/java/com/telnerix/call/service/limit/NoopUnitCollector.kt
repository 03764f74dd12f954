/*
 * Discards each Unit value, so collecting with it just runs the upstream flow.
 */
package com.telnerix.call.service.limit

import kotlinx.coroutines.flow.FlowCollector

internal object NoopUnitCollector : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
    }
}
