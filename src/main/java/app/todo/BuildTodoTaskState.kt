package app.todo

import androidx.compose.runtime.MutableState
import com.telnerix.call.data.RepeatPattern
import com.telnerix.call.data.TaskPriority
import com.telnerix.call.data.TodoTask
import java.time.LocalDateTime

class BuildTodoTaskState(
    val task: TodoTask?,
    val titleState: MutableState<String>,
    val descriptionState: MutableState<String>,
    val locationState: MutableState<String>,
    val priorityState: MutableState<TaskPriority?>,
    val tagsState: MutableState<List<String>?>,
    val dueDateState: MutableState<LocalDateTime?>,
    val repeatState: MutableState<RepeatPattern?>,
    val reminderState: MutableState<Long?>,
    val resultState: MutableState<TaskEditData?>
) {
    fun build(): Unit {
        val canCreate = titleState.value.isNotBlank()

        // A blank title leaves resultState unchanged, so it keeps any earlier value.
        if (canCreate) {
            // A null task gives a null id. A blank location is stored as null, but the description
            // is kept even when blank.
            resultState.value = TaskEditData(
                task?.id,
                descriptionState.value,
                locationState.value.ifBlank { null },
                titleState.value,
                priorityState.value,
                tagsState.value,
                dueDateState.value,
                repeatState.value,
                reminderState.value
            )
        }
    }

}
