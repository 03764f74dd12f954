/*
 * Time-of-day window limited to chosen weekdays, with every day allowed by default.
 */
package com.telnerix.call.data

import java.time.DayOfWeek
import java.time.LocalTime
import java.util.UUID

data class TimeRange(
  val startTime: LocalTime,     // 开始时间
  val endTime: LocalTime,       // 结束时间
  val allowedDays: Set<DayOfWeek> = DayOfWeek.entries.toSet(), // 默认允许所有天
  val id: String = UUID.randomUUID().toString()
)
