package com.telnerix.call.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * Omitting id generates a fresh random UUID key; createdAt and updatedAt each read the clock
 * separately at construction.
 */
@Serializable
@Entity(tableName = "todo_collections")
data class TodoCollection(
    @PrimaryKey
    val id: String = UUID.randomUUID().toString(),
    val name: String,
    val description: String? = null,
    val icon: String = "📝",
    val color: String = "#FF4081",
    val sortOrder: Int = 0,
    val isArchived: Boolean = false,
    val isVisible: Boolean = true,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    var syncStatus: SyncStatus = SyncStatus.NEW
)
