/*
 * Saves a finished focus session. The extension reads the timer state and picks a category,
 * inserts a FocusItem into the local database, then submits it in a net-life scope whose errors
 * are caught and ignored. SaveFocusRecord runs this and then stops the timer on the main thread.
 */
package app.focus

import androidx.lifecycle.scopeNetLife
import app.db.DatabaseHolder
import com.telnerix.call.data.FocusItem
import com.telnerix.call.data.TimerMode
import com.telnerix.call.ui.focus.FocusViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

suspend fun FocusViewModel.saveFocusRecord() {
    val mode = timerFlow.value.mode
    // A pomodoro counts as completed once currentSeconds reaches totalSeconds, for example 1500 of
    // 1500; stopping earlier leaves it false.
    val isCompleted = when (mode) {
        TimerMode.POMODORO -> {
            val total = timerState.value.totalSeconds
            val current = timerState.value.currentSeconds
            current >= total // 专注完毕：达到或超过总时长
        }

        TimerMode.TIMER -> true   // 正计时结束一定算完整专注
    }
    val dbScopes = DatabaseHolder.getDatabase()
    val categories = dbScopes.focusCategoryDao().getAllCategories().first()
    // The default category wins, otherwise the first one. With no categories, the title becomes
    // the string "null" and the category id stays null.
    val defaultCategory = categories.find { it.isDefault }
        ?: categories.firstOrNull()
    val focusItem = FocusItem(
        focusTitle = defaultCategory?.name.toString(),
        note = pendingText,
        duration = timerState.value.currentSeconds / 60,
        startTime = startTime,
        endTime = System.currentTimeMillis(),
        isCompleted = isCompleted,
        focusCategoryId = defaultCategory?.id,
        focusType = timerState.value.mode.name
    )

    val db = DatabaseHolder.getDatabase()
    db.focusRecordDao().insert(focusItem)
    scopeNetLife {
        SubmitFocusRecord(FocusItemJsonWriter(focusItem, 0))(this)
    }.catch { }
}

// The stop button's save (ActionSuspendLambda case 0): the record is written from the running
// timer's state, then the timer stops.
fun SaveFocusRecord(model: FocusViewModel): suspend CoroutineScope.() -> Unit = {
    model.saveFocusRecord()
    withContext(Dispatchers.Main) { model.stopTimer() }
}
