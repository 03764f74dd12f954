package app.todo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope

import app.limit.ui2.formatRelativeDate
import app.ui.todo.CollectionPickerDialog
import app.ui.util.UiHelpers
import app.usage.MonthUsageScreenLambda

import com.telnerix.call.R
import com.telnerix.call.data.RepeatPattern
import com.telnerix.call.data.TodoCollection
import com.telnerix.call.data.TodoTask
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.MainViewModel
import kotlinx.coroutines.launch

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * Emits a Column plus optional dialogs into the caller's ColumnScope. The dialog flags are passed
 * in so that the caller can also open a picker. In the code here, showTimePicker, showDatePicker
 * and showRepeatDialog are only ever cleared.
 */
@Composable
internal fun ColumnScope.EditSheetContent(
    titleText: MutableState<String>,
    dueDate: MutableState<LocalDateTime?>,
    reminderTime: MutableState<LocalDateTime?>,
    descriptionText: MutableState<String>,
    repeatPattern: MutableState<RepeatPattern?>,
    selectedCollectionId: MutableState<String>,
    collections: List<TodoCollection>,
    task: TodoTask?,
    onDelete: (String) -> Unit,
    viewModel: MainViewModel,
    activity: MainActivity,
    onBack: () -> Unit,
    canCalendar: State<Boolean>,
    showSaveAction: Boolean,
    deleteRequested: MutableState<Boolean>,
    showCollectionDialog: MutableState<Boolean>,
    calendarEventId: MutableState<Long?>,
    showTimePicker: MutableState<Boolean>,
    showDatePicker: MutableState<Boolean>,
    showRepeatDialog: MutableState<Boolean>
) {

    // The top padding comes before fillMaxSize and the vertical padding after it, so they add up:
    // 16 + 16 = 32dp of space above the content and 16dp below it.
    Column(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxSize()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top Action Row
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Back Button
            IconButton(onClick = onBack) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_back),
                    contentDescription = "Close"
                )
            }

            // Collection Selection Row (Expanded to fill space)
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Falls back to the default collection's name when no collection matches the
                // selected id. This covers an empty collections list or an id that no longer
                // exists. The id itself is left unchanged.
                val selectedName =
                    collections.find { it.id == selectedCollectionId.value }?.name
                        ?: DefaultTodoCollection.DEFAULT_COLLECTION.name
                Text(
                    text = selectedName,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface
                )
                // Only raises the flag. CollectionPickerDialog is drawn at the end of this
                // function while the flag stays true.
                IconButton(onClick = { showCollectionDialog.value = true }) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_expand),
                        contentDescription = "Select Collection"
                    )
                }
            }

            // Right Actions
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The delete button exists only when showSaveAction is true. In that mode task
                // must be non-null, because the click handler forces it with !!.
                if (showSaveAction) {
                    IconButton(
                        onClick = {
                            viewModel.viewModelScope.launch {
                                // Runs in viewModelScope rather than a composition scope, so the
                                // deletion keeps running even if the sheet leaves composition, for
                                // example after onBack closes it.
                                TodoCalendarSync().deleteTask(viewModel, onDelete, task!!, onBack, canCalendar, calendarEventId, activity)
                            }
                        }
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_delete),
                            contentDescription = "Delete"
                        )
                    }
                }
                // Only sets deleteRequested. Whatever follows a clear is left to the caller that
                // observes this flag.
                IconButton(onClick = { deleteRequested.value = true }) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_clear),
                        contentDescription = "Clear"
                    )
                }
            }
        }

        // Title Field
        val colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        )
        // The handler is remembered with canCalendar and activity as keys, so it is built once and
        // reused across recompositions until one of those changes. It reads the other holders by
        // reference, so new values reach it as long as the caller keeps passing the same holder
        // instances. The outer lambda adapts it to the (String) -> Unit shape that TextField
        // expects.
        TextField(
            value = titleText.value,
            onValueChange = remember(canCalendar, activity) { MonthUsageScreenLambda(titleText, canCalendar, calendarEventId, dueDate, activity, descriptionText) }.let { onTitleChange -> { text: String -> onTitleChange(text) } },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold),
            placeholder = { Text(text = "") },
            singleLine = true,
            colors = colors
        )

        // Created Date and Word Count Row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Created Date and Updated Date (inside the same block)
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // An existing task shows its stored epoch-millisecond timestamps, converted to
                // local date-time in the device's default time zone.
                if (task != null) {
                    val createdTime = LocalDateTime.ofInstant(
                        java.time.Instant.ofEpochMilli(task.createdAt), java.time.ZoneId.systemDefault()
                    )
                    val updatedTime = LocalDateTime.ofInstant(
                        java.time.Instant.ofEpochMilli(task.updatedAt), java.time.ZoneId.systemDefault()
                    )

                    Text(
                        text = "创建: " + createdTime.formatRelativeDate(),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    // The modified line appears only when the two timestamps differ. For example,
                    // createdAt = updatedAt = 1000 hides it, and updatedAt = 5000 shows it.
                    if (task.createdAt != task.updatedAt) {
                        Text(
                            text = "修改: " + updatedTime.formatRelativeDate(),
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                } else {
                    // A new task has no timestamps yet, so the current time is shown. It is read
                    // again on every recomposition.
                    val now = LocalDateTime.now()
                    Text(
                        text = "创建: " + now.formatRelativeDate(),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
            // String.length counts UTF-16 code units. For example, title "Buy" (3) plus
            // description "milk" (4) gives "7 字". A character outside the Basic Multilingual Plane
            // counts as 2.
            Text(
                // Word count is the title length plus the description length
                text = "${descriptionText.value.length + titleText.value.length} 字",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }

        // Content Field
        TextField(
            value = descriptionText.value,
            onValueChange = { descriptionText.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            placeholder = { Text(text = "填写描述") },
            minLines = 4,
            colors = colors
        )

    }

    // Dialogs
    if (showCollectionDialog.value) {
        // Choosing a collection stores only its id and closes the dialog in the same handler.
        // Dismissing closes it without changing the selection.
        CollectionPickerDialog(
            collections = collections,
            selectedCollectionId = selectedCollectionId.value,
            onCollectionSelected = { selectedCollectionId.value = it.id; showCollectionDialog.value = false },
            onDismiss = { showCollectionDialog.value = false }
        )
    }
    // A single combined date-and-time dialog serves both flags, so setting either one opens it.
    if (showTimePicker.value || showDatePicker.value) {
        // Date/Time Picker Dialog
        val initialDate = dueDate.value?.toLocalDate() ?: LocalDate.now()
        // Both initial values come from dueDate, not from reminderTime. With no due date, the
        // picker starts on today's date at 08:00.
        val initialTime = dueDate.value?.toLocalTime() ?: LocalTime.of(8, 0)

        // The callback is remembered with the same keys as the title handler and receives all the
        // state holders it may update. Dismissing clears both flags, so the dialog cannot stay
        // open through the other flag.
        UiHelpers.ReminderTimePickerDialog(
            onTimeSelected = remember(canCalendar, activity) { DateTimePickCallback(showTimePicker = showTimePicker, dueDate = dueDate, reminderTime = reminderTime, activity = activity, canCalendar = canCalendar, calendarEventId = calendarEventId, titleText = titleText, descriptionText = descriptionText, repeatPattern = repeatPattern) },
            onDismiss = { showTimePicker.value = false; showDatePicker.value = false },
            date = initialDate,
            time = initialTime
        )
    }
    if (showRepeatDialog.value) {
        // Starts from the current pattern, which may be null. Confirming stores whatever the
        // dialog returns and closes it, and dismissing keeps the old pattern.
        app.ui.repeat.RepeatPatternDialog(
            initialPattern = repeatPattern.value,
            onConfirm = { repeatPattern.value = it; showRepeatDialog.value = false },
            onDismiss = { showRepeatDialog.value = false }
        )
    }
}
