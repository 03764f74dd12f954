/*
 * Room type converters that store SyncStatus as its constant name and turn it back.
 */
package com.telnerix.call.data

import androidx.room.TypeConverter

// 在 Entity 中使用枚举
class SyncStatusConverters {
  @TypeConverter
  fun fromSyncStatus(value: SyncStatus): String {
    return value.name
  }

  @TypeConverter
  fun toSyncStatus(value: String): SyncStatus {
    // valueOf throws IllegalArgumentException for any stored text that is not an exact constant
    // name.
    return SyncStatus.valueOf(value)
  }
}
