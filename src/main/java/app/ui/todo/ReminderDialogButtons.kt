package app.ui.todo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/** Title of the reminder time dialog. */
@Composable
fun ReminderTimePickerTitle() {
    Text("设置提醒时间")
}

/** Hands the picked date and time on, then closes the dialog. */
@Composable
fun ReminderConfirmButton(
    onTimeSelected: (LocalDate, LocalTime) -> Unit,
    onDismiss: () -> Unit,
    selectedDateTime: MutableState<LocalDateTime>
) {
    // A value at 9:30 on some day gives that day's LocalDate and 09:30; onDismiss runs after the
    // callback, so the dialog closes only once the time has been handed on.
    TextButton(onClick = {
        onTimeSelected(selectedDateTime.value.toLocalDate(), selectedDateTime.value.toLocalTime())
        onDismiss()
    }) { Text("确定") }
}

/** The cancel button of the todo dialogs; [buttonContent] is its label. */
object ButtonLabelContent {
    @JvmField
    val buttonContent: @Composable RowScope.() -> Unit = { Text("取消") }

    @Composable
    operator fun invoke(onClick: () -> Unit) {
        // buttonContent is one shared instance, so every cancel button built here gets the same
        // label lambda.
        TextButton(onClick = onClick, content = buttonContent)
    }
}
