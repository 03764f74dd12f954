package app.usage

import android.app.Activity
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.ui.transaction.TransactionActivity
import com.telnerix.call.model.AppUsageData
import com.telnerix.call.model.AppUsageStats
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.ui.appusage.DailyStatsViewModel
import com.telnerix.call.ui.limit.AddAppViewModel
import com.telnerix.call.ui.limit.WhiteListAppViewModel
import com.telnerix.call.ui.todo.search.TodoSearchViewModel
import com.telnerix.call.ext.launchTry
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.store.SettingsStore
import app.store.AppSettings
import app.focus.FocusTabs
import app.launch.MainActivityActions
import icons.AppIconLoader
import transaction.ExportContext
import transaction.ShareIntentFactory
import transaction.TransactionDetailState
import unnamed.ViewCoroutineLambda
import apps.AppNameResolver

suspend fun loadDailyStats(model: DailyStatsViewModel, date: LocalDate) {
    // The launched job is not joined, so this returns as soon as the task is started.
    model.viewModelScope.launch(Dispatchers.IO, block = DailyStatsLoadTask(model, date, null))
}

suspend fun launchFocusIfEnabled(activity: MainActivity, state: State<AppSettings>) {
    // When focus is enabled the activity actions run in AppIconLoader's scope through launchTry;
    // otherwise a focus session starts directly.
    if (state.value.isFocusEnabled()) {
        AppIconLoader.getScope().launchTry(block = MainActivityActions(activity, null, 1))
    } else {
        FocusTabs.launchFocusSession(activity)
    }
}

suspend fun buildShareIntent(data: ExportContext, activity: Activity): Any {
    return ShareIntentFactory.create(data, activity)
}

suspend fun buildTransactionDetail(transaction: HttpTransaction, activity: TransactionActivity): TransactionDetailState {
    val value = activity.Y8XmP().B4yQp.value as Boolean
    return TransactionDetailState(transaction, value)
}

suspend fun updateAddAppSearch(model: AddAppViewModel, query: MutableState<String>) {
    // The query is read once, so every retry writes the same text.
    val value = query.value
    val flow = model._uiState
    while (true) {
        val current = flow.value
        // compareAndSet fails if another writer replaced the state after the read; the loop then
        // copies the newer state, keeping that writer's fields.
        if (flow.compareAndSet(current, current.copy(searchQuery = value))) break
    }
}

suspend fun updateWhiteListSearch(model: WhiteListAppViewModel, query: MutableState<String>) {
    val value = query.value
    val flow = model._uiState
    while (true) {
        val current = flow.value
        if (flow.compareAndSet(current, current.copy(searchQuery = value))) break
    }
}

suspend fun updateTodoSearch(model: TodoSearchViewModel, query: MutableState<String>) {
    val value = query.value
    val flow = model._uiState
    while (true) {
        val current = flow.value
        // Sets isSearching together with the query in one swap, before the search coroutine is
        // launched with the same text.
        if (flow.compareAndSet(current, current.copy(query = value, isSearching = true))) break
    }
    model.viewModelScope.launch(block = ViewCoroutineLambda(model, value, null, 20))
}
