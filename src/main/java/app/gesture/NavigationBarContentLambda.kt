/*
 * Helpers for screens and view models that start background work and write results back into
 * Compose state, flows or the local database. Network calls run through scope.async on
 * Dispatchers.IO with a fresh SupervisorJob and are awaited through DeferredCall; only after that
 * await returns do the functions update the database, UI state or stored token. Flow collectors
 * and the auto-hide check update the MutableState objects their callers pass in.
 */
package app.gesture

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.viewModelScope
import app.core2.DispatchingCollector
import app.db.DatabaseHolder
import app.export.ExportContext
import app.focus.ActionSuspendLambda
import app.focus.FocusItemJsonWriter
import app.focus.MultiLambda
import app.focus.SubmitFocusRecord
import app.focus2.BooleanRequestCoroutine
import app.focus2.CategoryCallback
import app.invite.InviteLinkRequest
import app.limit.ui2.AppLogger
import app.limit.ui2.SettingsIntents
import app.net.DeferredCall
import app.profile.SyncUserCoroutine
import app.profile.Variant
import app.profile.WeixinLogin
import app.task.TaskLauncher
import app.usage.AppUsageComparator
import app.usage.UsageStatsQuery
import com.chuckerteam.chucker.R
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.ui.BaseChuckerActivity
import com.chuckerteam.chucker.internal.ui.transaction.TransactionActivity
import com.telnerix.call.data.FocusCategory
import com.telnerix.call.data.FocusItem
import com.telnerix.call.data.SyncStatus
import com.telnerix.call.data.TimerState
import com.telnerix.call.model.AppUsageData
import com.telnerix.call.model.AppUsageStats
import com.telnerix.call.model.InviteLinkBean
import com.telnerix.call.model.Token
import com.telnerix.call.model.YearlyStats
import com.telnerix.call.ui.appusage.YearUsageViewModel
import com.telnerix.call.ui.invite.InviteViewModel
import com.telnerix.call.ui.user.UserViewModel
import com.telnerix.call.utils.MMKVUtil
import io.ktor.client.plugins.sse.c3T8v
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Reports the center of the dragged element, relative to the provider's position.
private suspend fun dragCenterUpdate(factory: ModifierFactory, offset: androidx.compose.runtime.MutableState<Offset>, size: androidx.compose.runtime.MutableState<IntSize>) {
    // Worked example: size 100x40, offset (30,10) and provider position (10,5) give delta (20,5),
    // so the center is (50+20, 20+5) = (70,25).
    val delta = offset.value - factory.positionProvider()
    val newCenter = Offset((size.value.width / 2f) + delta.x, (size.value.height / 2f) + delta.y)
    factory.dismissLambda.handle(factory.target, newCenter)
}

/**
 * A StateFlow collect does not complete on its own, so this suspends until the calling coroutine
 * is cancelled.
 */
private suspend fun observeSearchQuery(searchQuery: kotlinx.coroutines.flow.MutableStateFlow<String>, yearlyData: kotlinx.coroutines.flow.MutableStateFlow<Nothing?>, key: String) {
    // Only a query left unchanged for 500 ms and different from the last one emitted reaches the
    // collector.
    searchQuery
        .debounce(500)
        .distinctUntilChanged()
        .collect(DispatchingCollector(2, yearlyData, key))
}

private suspend fun autoHideControls(controlsVisible: androidx.compose.runtime.MutableState<Boolean>, timerState: androidx.compose.runtime.State<TimerState>, lastInteractionTime: androidx.compose.runtime.MutableState<Long>) {
    delay(3500L)
    AppLogger.log("controlsVisible：${controlsVisible.value}")
    // After the 3.5 s wait, controls stay visible if the timer is stopped or the user touched them
    // within the last 3.5 s. For example, a running timer with an interaction 1000 ms ago keeps
    // them shown.
    if (!timerState.value.isRunning || System.currentTimeMillis() - lastInteractionTime.value < 3500L) {
        controlsVisible.value = true
    } else {
        controlsVisible.value = false
    }
}

private suspend fun updateFocusItem(scope: CoroutineScope, focusItem: FocusItem) {
    // The synced copy is both submitted and saved, so the server and the local row get the same
    // status.
    val updatedFocusItem = focusItem.copy(syncStatus = SyncStatus.SYNCED)
    val deferredResponse = DeferredCall(
        scope.async(
            Dispatchers.IO + SupervisorJob(),
            block = SubmitFocusRecord(FocusItemJsonWriter(updatedFocusItem, 1), null)
        )
    )
    deferredResponse.await()
    // The local row is marked synced only once the await has returned.
    DatabaseHolder.getDatabase().focusRecordDao().update(updatedFocusItem)
}

private suspend fun updateFocusCategory(scope: CoroutineScope, category: FocusCategory) {
    val syncedCategory = category.copy(syncStatus = SyncStatus.SYNCED)
    val url = "https://api.example/apiv2/app/timetodo/focus/categories/${category.id}"
    DeferredCall(
        scope.async(
            Dispatchers.IO + SupervisorJob(),
            block = BooleanRequestCoroutine(url, CategoryCallback(category, 1), null)
        )
    ).await()
    // The category is marked synced locally only after the request's await returns.
    DatabaseHolder.getDatabase().categoryDao().updateCategory(syncedCategory)
}

private suspend fun fetchInviteLink(
    scope: CoroutineScope,
    viewModel: InviteViewModel,
    updateLambda: StateUpdater
) {
    val deferred = DeferredCall(
        scope.async(
            Dispatchers.IO + SupervisorJob(),
            block = InviteLinkRequest(MultiLambda(6), null)
        )
    )
    val linkResult: InviteLinkBean = deferred.await()

    // The QR code URL is set in UI state before the callback receives the full link bean.
    viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(qrCodeUrl = linkResult.universalLink)
    updateLambda.invoke(linkResult)
}

private suspend fun openTransaction(activity: TransactionActivity, method: suspend (HttpTransaction) -> ExportContext, tag: String) {
    val httpTransaction = activity.Y8XmP().Zy7Wt.value
    // With no loaded transaction there is nothing to export, so a not-ready message is shown and
    // nothing else runs.
    if (httpTransaction == null) {
        val errorMsg = activity.getString(R.string.chucker_request_not_ready)
        BaseChuckerActivity.n3QWt(activity, errorMsg)
        return
    }
    val transactionExportContext = method(httpTransaction)
    // Building the export intent runs on the IO dispatcher; a null result means the transaction
    // could not be exported.
    val fileIntent = withContext(Dispatchers.IO, ActionSuspendLambda(transactionExportContext, activity, tag, null, 3))
    if (fileIntent != null) {
        activity.startActivity(fileIntent)
    } else {
        Toast.makeText(activity.applicationContext, R.string.af_chucker_corrupted_transaction, Toast.LENGTH_SHORT).show()
    }
}

private suspend fun collectSession(viewModel: UserViewModel, userState: MutableState<*>, logoutRequested: androidx.compose.runtime.MutableState<Boolean>) {
    // Each session emission is dispatched into the user state and logout flag; this suspends while
    // the session flow stays active.
    viewModel.session
        .collect(DispatchingCollector(3, userState, logoutRequested))
}

private suspend fun loginAndSync(scope: CoroutineScope, viewModel: UserViewModel, params: java.util.HashMap<String, Any?>) {
    val deferred = DeferredCall(
        scope.async(
            Dispatchers.IO + SupervisorJob(),
            block = WeixinLogin(c3T8v(params, 14), null)
        )
    )
    val loginResponse: Token = deferred.await()

    // The token is stored before the user refresh and the sync start.
    MMKVUtil.setToken(loginResponse.token)
    SettingsIntents.refreshUser(scope)
    // The sync is launched in the view model's own scope and is not awaited, so the user state is
    // set to Idle before it finishes.
    viewModel.viewModelScope.launch(block = SyncUserCoroutine(viewModel, null, 3))
    viewModel.mutableUser.value = Variant.Idle
}

private suspend fun runLaunched(launcher: TaskLauncher, scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) {
    // The launcher starts first, then the block runs with the given scope as its receiver.
    launcher.start()
    scope.block()
}
