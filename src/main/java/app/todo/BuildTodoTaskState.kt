/*
 * Copies the current values of a task editor's Compose states into one TaskEditData and writes it
 * to resultState. Each state is read only when build runs, so the result holds the latest edits at
 * that moment.
 */
package app.todo

import androidx.compose.runtime.MutableState
import com.telnerix.call.data.RepeatPattern
import com.telnerix.call.data.TaskPriority
import com.telnerix.call.data.TodoTask
import java.time.LocalDateTime

/**
 * The task may be null. resultState is the only state that build writes; every other state is only
 * read.
 */
class BuildTodoTaskState(
    val task: TodoTask?,
    val collectionIdState: MutableState<String>,
    val titleState: MutableState<String>,
    val descriptionState: MutableState<String>,
    val priorityState: MutableState<TaskPriority>,
    val tagsState: MutableState<List<String>>,
    val reminderState: MutableState<LocalDateTime?>,
    val repeatState: MutableState<RepeatPattern?>,
    val calendarEventIdState: MutableState<Long?>,
    val resultState: MutableState<TaskEditData?>,
    val dueDateState: MutableState<LocalDateTime?>
) {
    fun build(): Unit {
        // A title made only of spaces, such as "   ", counts as blank. In that case build leaves
        // resultState unchanged, so it keeps any earlier result or stays null.
        val canCreate = titleState.value.isNotBlank()

        if (canCreate) {
            // A null task gives a null id. A blank description is stored as null.
            resultState.value = TaskEditData(
                task?.id,
                titleState.value,
                descriptionState.value.ifBlank { null },
                collectionIdState.value,
                priorityState.value,
                tagsState.value,
                reminderState.value,
                repeatState.value,
                calendarEventIdState.value,
                dueDateState.value
            )
        }
    }

}
