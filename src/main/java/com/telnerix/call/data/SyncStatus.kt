/*
 * Serializable set of four sync states a stored record can carry.
 */
package com.telnerix.call.data

import kotlinx.serialization.Serializable

// 枚举：同步状态
@Serializable
enum class SyncStatus {
  NEW,
  UPDATED,
  DELETED,
  SYNCED
}
