/*
 * Serializable priority levels, each pairing a short display label with a color held as a Long.
 */
package com.telnerix.call.data

import kotlinx.serialization.Serializable

// 任务与通话优先级的枚举
@Serializable
enum class TaskPriority(val label: String, val color: Long) {
  HIGH("高", 0xFFE53E3E),     // 高优先级（红色）
  MEDIUM("中", 0xFFFF9800), // 中优先级（橙色）
  LOW("低", 0xFF38A169),   // 低优先级（绿色）
  NONE("无", 0x0)       // 无优先级
}
