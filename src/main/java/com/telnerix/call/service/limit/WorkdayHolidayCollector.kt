/*
 * Turns each AppSettings emission into one Boolean, true when workday or holiday limiting is
 * enabled, and passes it to the wrapped collector.
 */
package com.telnerix.call.service.limit

import app.store.AppSettings
import kotlinx.coroutines.flow.FlowCollector

class WorkdayHolidayCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        collector.emit(value.deviceLimitConfig.workdayEnabled || value.deviceLimitConfig.holidayEnabled)
    }
}
