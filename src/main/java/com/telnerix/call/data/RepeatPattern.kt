/*
 * Serializable recurrence rule for a task: repeat mode, step interval, chosen weekdays and an
 * optional end point.
 */
package com.telnerix.call.data

import java.time.DayOfWeek
import kotlinx.serialization.Serializable

@Serializable
data class RepeatPattern(
  val type: RepeatType,                          // 重复模式
  val interval: Int = 1,                        // 间隔（例如每2天/每3周）
  val daysOfWeek: Set<DayOfWeek> = emptySet(), // 周重复时选择哪几天
  val endDate: Long? = null                    // 重复截止日期（可选）
)
