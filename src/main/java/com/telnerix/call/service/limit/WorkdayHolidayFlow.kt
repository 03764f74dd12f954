/*
 * Exposes an AppSettings flow as a Boolean flow; each collect wraps the collector and starts a new
 * collection of the source.
 */
package com.telnerix.call.service.limit

import app.store.AppSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WorkdayHolidayFlow(private val source: Flow<AppSettings>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(WorkdayHolidayCollector(collector))
    }
}
