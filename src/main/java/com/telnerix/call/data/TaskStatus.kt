/*
 * Serializable three-step progress state of a task, from not started to completed.
 */
package com.telnerix.call.data

import kotlinx.serialization.Serializable

@Serializable
enum class TaskStatus {
  NOT_STARTED,   // 未开始
  IN_PROGRESS,   // 进行中
  COMPLETED      // 已完成
}
