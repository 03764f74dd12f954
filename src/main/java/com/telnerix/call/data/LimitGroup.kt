package com.telnerix.call.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Uygulama limit grubunu temsil eden veri sınıfı
 */
@Entity(tableName = "limit_groups")
data class LimitGroup(
    @PrimaryKey
    val id: String = UUID.randomUUID().toString(),
    val appPackageNames: List<String>,
    val dailyLimit: Long,
    val timeRanges: List<TimeRange>,
    val enabled: Boolean = true,
    val name: String = "",  // Grup adı
    val createdAt: Long = System.currentTimeMillis(),  // Oluşturulma zamanı
    @ColumnInfo(defaultValue = "CURRENT_TIMESTAMP")
    val updatedAt: Long = System.currentTimeMillis(),
    var syncStatus: SyncStatus = SyncStatus.NEW
)
