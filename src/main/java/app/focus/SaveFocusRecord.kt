package app.focus

import androidx.lifecycle.scopeNetLife
import app.db.DatabaseHolder
import app.ui.compose.AccessibilityState.appScope
import com.telnerix.call.data.FocusItem
import com.telnerix.call.data.TimerMode
import com.telnerix.call.ui.focus.FocusViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

suspend fun FocusViewModel.saveFocusRecord() {
    val mode = timerFlow.value.mode
    val isCompleted = when (mode) {
        TimerMode.POMODORO -> {
            // For example, total 1500 and current 1500 counts as completed, while stopping at 1499
            // does not.
            val total = timerState.value.totalSeconds
            val current = timerState.value.currentSeconds
            current >= total // 专注完毕：达到或超过总时长
        }

        TimerMode.TIMER -> true   // 正计时结束一定算完整专注
    }
    val dbScopes = DatabaseHolder.getInstance()
    val categories = dbScopes.categoryDao().getAllCategories().first()
    // If no category is marked default, the first one is used. With no categories, categoryId is
    // null and categoryName becomes the text "null".
    val defaultCategory = categories.find { it.isDefault }
        ?: categories.firstOrNull()
    // Minutes truncate: 150 seconds stores 2, and under 60 seconds stores 0.
    val focusItem = FocusItem(
        categoryName = defaultCategory?.name.toString(),
        note = pendingText,
        focusMinutes = timerState.value.currentSeconds / 60,
        startTime = startTime,
        endTime = System.currentTimeMillis(),
        isCompleted = isCompleted,
        categoryId = defaultCategory?.id,
        mode = timerState.value.mode.name
    )

    val db = DatabaseHolder.getInstance()
    // The insert finishes before the stats reload, so the reload includes this record.
    db.focusRecordDao().insert(focusItem)
    // 数据库写入完成后回到主线程刷新统计
    appScope.launch(Dispatchers.Main) {
        loadDailyStats()
    }
    // Upload errors are dropped, and the local row stays saved.
    scopeNetLife {
        uploadFocusItem(focusItem)
    }.catch { }
}
