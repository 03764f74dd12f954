package app.todo

import com.telnerix.call.data.RepeatPattern
import com.telnerix.call.data.TaskPriority
import java.time.LocalDateTime

/**
 * 任务编辑数据类
 */
data class TaskEditData(
    val id: String?,
    val title: String,
    val description: String?,
    val collectionId: String,
    val priority: TaskPriority,
    val tags: List<String>,
    val reminderTime: LocalDateTime?,
    val repeatPattern: RepeatPattern?,
    val calendarEventId: Long?,
    val dueDate: LocalDateTime? = null
)
