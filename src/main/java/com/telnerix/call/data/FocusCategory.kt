/*
 * Room entity and serializable record for a focus category, keyed by a random UUID string.
 */
package com.telnerix.call.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * 专注分类; names are unique.
 */
@Serializable
@Entity(
    tableName = "focus_categories",
    indices = [Index(value = ["name"], unique = true)]
)
/**
 * A second row with an existing name violates the unique index. Instances built in Kotlin take
 * createdAt and updatedAt from the clock in epoch milliseconds and start with syncStatus NEW.
 */
data class FocusCategory(
    @PrimaryKey
    val id: String = UUID.randomUUID().toString(),
    val name: String,
    val description: String? = null,
    val account: String? = null,
    val color: String? = null,
    val icon: String? = null,
    val sortOrder: Int = 0,
    var isDefault: Boolean = false,
    @ColumnInfo(defaultValue = "CURRENT_TIMESTAMP")
    val createdAt: Long = System.currentTimeMillis(),
    @ColumnInfo(defaultValue = "CURRENT_TIMESTAMP")
    val updatedAt: Long = System.currentTimeMillis(),
    var syncStatus: SyncStatus = SyncStatus.NEW
)
