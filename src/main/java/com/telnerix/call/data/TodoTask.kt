package com.telnerix.call.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * 待办任务; collectionId names its TodoCollection.
 */
@Serializable
@Entity(tableName = "todo_tasks")
data class TodoTask(
    @PrimaryKey
    val id: String = UUID.randomUUID().toString(),
    val title: String,
    val description: String? = null,
    val collectionId: String,
    val focusCategoryId: String? = null,
    val tags: List<String> = emptyList(),
    val priority: TaskPriority = TaskPriority.NONE,
    val status: TaskStatus = TaskStatus.NOT_STARTED,
    val beginDate: Long? = null,
    val dueDate: Long? = null,
    val completeDate: Long? = null,
    val isAllDay: Boolean = false,
    val reminderTime: Long? = null,
    val repeatPattern: RepeatPattern? = null,
    val progress: Int = 0,
    val sortOrder: Int = 0,
    val isArchived: Boolean = false,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    var syncStatus: SyncStatus = SyncStatus.NEW,
    val calendarEventId: Long? = null
)
