/*
 * Three suspend helpers each finish a user action and report the outcome on screen.
 * exportTransactions takes the transaction list from the database held by AdCallbackHub and turns
 * it into export content and a share intent. saveTransactionPayload writes one transaction payload
 * to a Uri and shows a toast. loadTodoTask marks the latest task as synced, uploads it and stores
 * it back. Building the intent, saving the payload and the upload all run on Dispatchers.IO.
 */
package app.usage

import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import app.ads.bridge.AdCallbackHub
import app.concurrent.DeferredWrapper
import app.export.ExportContent
import app.gesture.BackgroundTaskLambda
import app.share.ExportIntentLambda
import app.todo.CreateTodoTask
import app.todo.TodoTaskJsonWriter
import app.transaction.MessageDirection
import app.transaction.SaveTransactionLambda

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase
import com.chuckerteam.chucker.internal.ui.BaseChuckerActivity
import com.chuckerteam.chucker.internal.ui.MainActivity
import com.chuckerteam.chucker.internal.ui.MainViewModel
import com.chuckerteam.chucker.internal.ui.transaction.TransactionPayloadFragment
import com.telnerix.call.data.SyncStatus
import com.telnerix.call.model.AppUsageData
import com.telnerix.call.model.AppUsageStats
import com.telnerix.call.model.MonthlyStats
import com.telnerix.call.model.YearlyStats
import com.telnerix.call.ui.appusage.MonthUsageViewModel
import com.telnerix.call.ui.appusage.YearUsageViewModel
import com.telnerix.call.ui.todo.TodoViewModel

import java.time.LocalDate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

// ========== exportTransactions ==========

suspend fun exportTransactions(
    mainActivity: MainActivity,
    applicationContext: Context,
    createExport: suspend (List<HttpTransaction>) -> ExportContent,
    format: String
) {
    // Resolves the lazily created view model
    mainActivity.a9fZx.value as MainViewModel

    // The hub's shared instance must be set before this runs; otherwise export stops with
    // IllegalStateException.
    val transactionRepository = AdCallbackHub.sharedInstance
        ?: throw IllegalStateException("You can't access the transaction repository if you don't initialize it!")

    // The hub's target must be a ChuckerDatabase, or the cast throws ClassCastException.
    val database = transactionRepository.target as ChuckerDatabase
    val transactions = database.a9fZx().Zy7Wt()

    // An empty list stops here: the user sees a message from a string resource, and no content or
    // intent is built.
    if (transactions.isEmpty()) {
        val nothing = applicationContext.getString(2131886162)
        BaseChuckerActivity.n3QWt(mainActivity, nothing)
        return
    }

    val content = createExport(transactions)
    // The intent is built on IO; a null result means no intent could be made, which shows a
    // different string resource.
    val intent: Intent? = withContext(Dispatchers.IO, ExportIntentLambda(content, mainActivity, format, null, 2))

    if (intent != null) {
        mainActivity.startActivity(intent)
    } else {
        val error = applicationContext.getString(2131886164)
        BaseChuckerActivity.n3QWt(mainActivity, error)
    }
}

// ========== saveTransactionPayload ==========

suspend fun saveTransactionPayload(
    transactionPayloadFragment: TransactionPayloadFragment,
    uri: Uri,
    transaction: HttpTransaction,
    appContext: Context
) {
    // The direction is read on the caller's thread before the switch, so the IO work gets a fixed
    // value.
    var direction : MessageDirection = transactionPayloadFragment.c3T8v()
    val success = withContext(Dispatchers.IO,
        SaveTransactionLambda(transactionPayloadFragment, uri, direction, transaction, null, 0)
    )
    // The boolean from the IO save picks the string resource for the toast.
    val i = if (success) 2131886171 else 2131886169
    Toast.makeText(appContext, i, Toast.LENGTH_SHORT).show()
}

// ========== loadTodoTask ==========

suspend fun loadTodoTask(entryRepository: CoroutineScope, todoViewModel: TodoViewModel) {
    val taskDao = todoViewModel.taskDao
    val lastTask = taskDao.getLastTask()

    // The copy is marked SYNCED before upload. If no task exists, syncedTask is null and
    // nothing is uploaded.
    val syncedTask = lastTask?.copy(syncStatus = SyncStatus.SYNCED)
    // selectTask also gets null when no task exists.
    todoViewModel.selectTask(syncedTask)
    if (syncedTask == null) return
    val result = TodoTaskJsonWriter(syncedTask, 1)

    // Adding SupervisorJob makes it the upload's parent, so a failed upload does not cancel
    // entryRepository.
    val asyncTask = entryRepository.async(
        Dispatchers.IO + SupervisorJob(),
        block = CreateTodoTask("https://api.todo.example/apiv2/app/todo/tasks", result, null)
    )
    // The local row is rewritten only after the upload finishes; if await throws, updateTask is
    // never reached.
    DeferredWrapper(asyncTask).await()
    todoViewModel.taskDao.updateTask(syncedTask!!)
}
