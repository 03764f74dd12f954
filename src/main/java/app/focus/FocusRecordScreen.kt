/*
 * Shows focus sessions grouped by day, with a delete confirmation per record and a dialog for
 * editing a note. FocusRecordScreen gets the view model through Hilt and turns its focusItems into
 * a State holding a list of DailyFocusRecord. It passes that State, the view model and a nullable
 * selected-record holder to FocusRecordContent inside a Scaffold. Each DailyFocusRecordGroup draws
 * a header with the date and the day's count, total and average, then one RecordItem card per
 * item. RecordItem owns two flags that it hands to FocusRecordItemContent; while the menu flag is
 * true it shows a delete confirmation that calls onLongPress.
 */
package app.focus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import app.core2.LocalNavController
import app.limit.ui2.formatMinutesShort
import app.ui.compose.FocusFlowCollector
import com.telnerix.call.data.FocusItem
import com.telnerix.call.ui.focus.FocusRecordViewModel
import kotlinx.coroutines.flow.flow
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

@Composable
fun EditRecordDialog(
    focusItem: FocusItem,
    onDismiss: () -> Unit,
    onSave: (FocusItem) -> Unit
) {
    // Seeded from focusItem.note once. remember has no key, so while this dialog stays shown, a new
    // item does not reset the text.
    var text by remember { mutableStateOf(focusItem.note) }
    var textError by remember { mutableStateOf("") }

    // Confirming passes a copy of focusItem with only the note replaced, and the dialog does not
    // close itself, so hiding it is left to the caller of onSave.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text("编辑记录")
        },
        text = {
            OutlinedTextField(
                value = text,
                // 通过属性代理实现 text 的双向绑定
                onValueChange = { text = it }
            )
        },
        confirmButton = {
            TextButton(
                onClick = {
                    onSave(focusItem.copy(note = text))
                }
            ) {
                Text("删除")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("完成")
            }
        }
    )
}

@Composable
fun RecordItem(
    item: FocusItem,
    onClick: (FocusItem) -> Unit,
    onLongPress: (FocusItem) -> Unit
) {
    // Both flags are passed down as MutableState, so FocusRecordItemContent can flip them. They
    // are remembered without a key inside the parent's forEach, so they follow the call position
    // rather than the item if the list shifts.
    val isSelected = remember { mutableStateOf(false) }
    val isEditing = remember { mutableStateOf(false) }

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        FocusRecordItemContent(
            item = item,
            onClick = onClick,
            menuExpanded = isEditing,
            isNoteExpanded = isSelected
        )
    }

    // Dismissing, cancelling and confirming all reset isEditing, so the dialog closes on every
    // path; only confirm calls onLongPress with this item.
    if (isEditing.value) {
        AlertDialog(
            title = {
                Text("删除记录")
            },
            text = {
                Text("确定删除这条记录吗？")
            },
            onDismissRequest = {
                isEditing.value = false
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        onLongPress(item) // 执行删除操作
                        isEditing.value = false
                    }
                ) {
                    Text("删除")
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    isEditing.value = false
                }) {
                    Text("取消")
                }
            }

        )
    }
}

@Composable
fun DailyRecordGroup(
    record: DailyFocusRecord,
    onRecordClick: (FocusItem) -> Unit,
    onRecordLongPress: (FocusItem) -> Unit
) {
    // 1. 在Composable函数体中获取当前年份
    val currentYear = LocalDateTime.now().year
    // 2. 将通用变量复制到局部，避免重复访问属性
    val total = record.totalDuration
    val count = record.focusCount
    // 3. 今年的日期省略年份
    val dateFormatter = if (record.date.year == currentYear) {
        DateTimeFormatter.ofPattern("M月d日")
    } else {
        DateTimeFormatter.ofPattern("yyyy年M月d日")
    }
    // 4. 使用 buildString 构建统计摘要字符串
    val dateTitle = buildString {
        append("共")
        append(count)
        append("次")
        append(" 总计")
        append(formatMinutesShort(total))
        append(" 平均每次")
        // The average is total / count, formatted the same way as the total; for example, a total
        // of 90 with a count of 3 passes 30.
        append(formatMinutesShort(total / count))
    }
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween keeps the date at the start of the row and the summary at the end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                text = record.date.format(dateFormatter),
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = dateTitle, style = MaterialTheme.typography.bodyMedium
            )
        }

        // Records for this day
        record.records.forEach { item ->
            RecordItem(
                item = item, onClick = onRecordClick, onLongPress = onRecordLongPress
            )
        }
    }
}

// ========== 页面 ==========
@Suppress("UNCHECKED_CAST")
@Composable
fun FocusRecordScreen() {
    // hiltViewModel returns the same instance across recompositions for the current
    // ViewModelStoreOwner, which is why it can key the remember below.
    val viewModel: FocusRecordViewModel = hiltViewModel()
    // The records grouped by day, newest day first (FocusFlowCollector kind 8). The State itself is
    // passed down rather than its value, so FocusRecordContent reads the list where it is used.
    val records = remember(viewModel) {
        // remember(viewModel) keeps one flow per view model, so collectAsState does not restart
        // collection on each recomposition. Until the first emission the screen sees an empty
        // list.
        flow<Any?> { viewModel.focusItems.collect(FocusFlowCollector(this, 8)) }
    }.collectAsState(emptyList<DailyFocusRecord>()) as State<List<DailyFocusRecord>>

    // Set only by a record's edit button. remember keeps it across recomposition, not across
    // activity recreation.
    val selectedRecord = remember { mutableStateOf<FocusItem?>(null) }
    // Read from the composition local here and used only to build the top bar.
    val navController = LocalNavController.current

    // The top bar content comes from calling FocusRecordTopBar and casting the result to a
    // composable lambda.
    Scaffold(
        topBar = FocusRecordTopBar(navController) as @Composable () -> Unit
    ) { contentPadding ->
        FocusRecordContent(contentPadding, records, viewModel, selectedRecord)
    }
}
