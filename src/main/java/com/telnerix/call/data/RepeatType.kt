package com.telnerix.call.data

import kotlinx.serialization.Serializable

// 任务和重复行为的数据模型
@Serializable
enum class RepeatType {
  /**
   * NONE marks a one-off task; constants are serialized by name.
   */
  NONE,  // 无重复
  DAILY, // 每天
  WEEKLY // 每周
}
