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

// ========== computeMonthlyStats ==========

suspend fun computeMonthlyStats(
    monthlyUsageViewModel: MonthUsageViewModel,
    monthStart: LocalDate,
    currentMonthStats: List<AppUsageStats>,
    previousMonthStats: List<AppUsageStats>
): MonthlyStats {
    val dailyUsageFlow = monthlyUsageViewModel.dailyUsage
    // Reuse the already loaded daily values, otherwise query them for the month
    val dailyUsage = if (dailyUsageFlow.value.isNotEmpty()) {
        dailyUsageFlow.value.map { it.toFloat().toLong() }
    } else {
        withContext(
            Dispatchers.IO,
            DailyUsageLambda(monthStart, monthlyUsageViewModel.usageStatsManager, null, null)
        ).map { it.toFloat().toLong() }
    }
    // Guards average() on an empty list; for example, [3600000, 7200000] gives 5400000.
    val averageUsage = if (dailyUsage.isNotEmpty()) dailyUsage.average().toLong() else 0L

    // If last month has no foreground time, the ratio is 0f rather than a division by zero. For
    // example, 90 min now against 60 min then gives 1.5f.
    val sumBy = currentMonthStats.sumOf { it.timeInForeground }
    val previousSum = previousMonthStats.sumOf { it.timeInForeground }
    // Ratio of this month's foreground time to last month's
    val usageRatio = if (previousSum > 0L) sumBy.toFloat() / previousSum else 0f

    // INTERVAL_MONTHLY can return several entries for one package; groupBy merges them into one
    // AppUsageData per package.
    val apps = currentMonthStats.groupBy { it.packageName }.map { (packageName, list) ->
        val appName: String = AppInfoHelper.instance.getAppName(packageName)
        val totalTime = list.sumOf { it.timeInForeground }
        // toInt() is applied to each entry before summing, so one entry above Int.MAX_VALUE ms
        // (about 24.8 days) wraps, and the Int total can too.
        val totalTimeInt = list.sumOf { it.timeInForeground.toInt() }
        AppUsageData(packageName, appName, totalTime, totalTimeInt, 0L)
    }

    // sortedWith is stable, so the second comparator sets the final order and the first only
    // breaks its ties.
    val thirdSorted = apps
        .sortedWith(AppUsageComparator(1))
        .sortedWith(AppUsageComparator(2))
    // Only keep apps used for more than one minute
    val filteredApps = thirdSorted.filter { it.usageTime > 60000L }

    return MonthlyStats(dailyUsage, averageUsage, usageRatio, filteredApps)
}

// ========== loadMonthUsage ==========

suspend fun loadMonthUsage(monthlyUsageViewModel: MonthUsageViewModel, monthStart: LocalDate) {
    val m = 1
    val ms = monthStart.withDayOfMonth(1)
    val pa = ms.toStartOfDayMillis()
    // For the current month the range ends now, otherwise at the first day of the next month. For
    // example, March 2023 queries March 1 to April 1.
    val percentageThisMonth = if (ms.year == LocalDate.now().year && monthStart.month == LocalDate.now().month) {
        System.currentTimeMillis()
    } else {
        ms.plusMonths(m.toLong()).toStartOfDayMillis()
    }

    val usageManager = monthlyUsageViewModel.usageStatsManager
    val currentMonthStats: List<AppUsageStats> = withContext(
        Dispatchers.IO,
        QueryUsageStatsLambda(usageManager, UsageStatsManager.INTERVAL_MONTHLY, pa, percentageThisMonth, null)
    )

    // The previous month's range ends exactly where this month's starts (thisMonthTime equals pa),
    // so the two queries do not overlap.
    val previousMonth = ms.minusMonths(m.toLong())
    val lastMonthTime = previousMonth.toStartOfDayMillis()
    val thisMonthTime = ms.toStartOfDayMillis()
    val lastMonthStats: List<AppUsageStats> = withContext(
        Dispatchers.IO,
        QueryUsageStatsLambda(
            monthlyUsageViewModel.usageStatsManager,
            UsageStatsManager.INTERVAL_MONTHLY,
            lastMonthTime,
            thisMonthTime,
            null
        )
    )

    // Aggregation runs on Default after both IO queries finish, and its result is published only
    // when both are done.
    val usagePercentChange = withContext(Dispatchers.Default) {
        computeMonthlyStats(monthlyUsageViewModel, ms, currentMonthStats, lastMonthStats)
    }

    monthlyUsageViewModel.selectedMonthState.value = usagePercentChange
}

// ========== loadYearUsage ==========

suspend fun loadYearUsage(yearlyUsageViewModel: YearUsageViewModel, yearStart: LocalDate) {
    val ys = yearStart.withDayOfYear(1)
    val currentYear = ys.toStartOfDayMillis()
    // The current year is measured up to now, past years up to January 1 of the following year.
    val percentInLowest = if (ys.year == LocalDate.now().year) {
        System.currentTimeMillis()
    } else {
        ys.plusYears(1L).toStartOfDayMillis()
    }

    val usageManager = yearlyUsageViewModel.usageStatsManager
    val currentYearStats: List<AppUsageStats> = withContext(
        Dispatchers.IO,
        QueryUsageStatsLambda(usageManager, UsageStatsManager.INTERVAL_YEARLY, currentYear, percentInLowest, null)
    )

    // Last year's range ends at currentYearEnd, which equals currentYear, the start of this year's
    // range.
    val previousYear = ys.minusYears(1L).toStartOfDayMillis()
    val currentYearEnd = ys.toStartOfDayMillis()
    val lastYearStats: List<AppUsageStats> = withContext(
        Dispatchers.IO,
        QueryUsageStatsLambda(
            yearlyUsageViewModel.usageStatsManager,
            UsageStatsManager.INTERVAL_YEARLY,
            previousYear,
            currentYearEnd,
            null
        )
    )

    val result: YearlyStats = withContext(Dispatchers.Default,
        BackgroundTaskLambda(yearlyUsageViewModel, currentYearStats, lastYearStats, null, 1))

    yearlyUsageViewModel.selectedYearState.value = result
}

// ========== exportTransactions ==========

suspend fun exportTransactions(
    mainActivity: MainActivity,
    applicationContext: Context,
    createExport: suspend (List<HttpTransaction>) -> ExportContent,
    format: String
) {
    // Resolves the lazily created view model
    mainActivity.a9fZx.value as MainViewModel

    // Throws if the shared repository has not been set before export.
    val transactionRepository = AdCallbackHub.sharedInstance
        ?: throw IllegalStateException("You can't access the transaction repository if you don't initialize it!")

    val database = transactionRepository.target as ChuckerDatabase
    val transactions = database.a9fZx().Zy7Wt()

    // With no stored transactions, a message is shown and nothing is exported.
    if (transactions.isEmpty()) {
        val nothing = applicationContext.getString(2131886162)
        BaseChuckerActivity.n3QWt(mainActivity, nothing)
        return
    }

    val content = createExport(transactions)
    val intent: Intent? = withContext(Dispatchers.IO, ExportIntentLambda(content, mainActivity, format, null, 2))

    // A null intent means the export could not be prepared, so an error message is shown instead.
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
    var direction : MessageDirection = transactionPayloadFragment.c3T8v()
    val success = withContext(Dispatchers.IO,
        SaveTransactionLambda(transactionPayloadFragment, uri, direction, transaction, null, 0)
    )
    val i = if (success) 2131886171 else 2131886169
    Toast.makeText(appContext, i, Toast.LENGTH_SHORT).show()
}

// ========== loadTodoTask ==========

suspend fun loadTodoTask(entryRepository: CoroutineScope, todoViewModel: TodoViewModel) {
    val taskDao = todoViewModel.taskDao
    val lastTask = taskDao.getLastTask()

    // The copy is marked SYNCED before upload. If no task exists, syncedTask is null and the !!
    // below throws after the request.
    val syncedTask = lastTask?.copy(syncStatus = SyncStatus.SYNCED)
    todoViewModel.selectTask(syncedTask)
    val result = TodoTaskJsonWriter(syncedTask, 1)

    val asyncTask = entryRepository.async(
        Dispatchers.IO + SupervisorJob(),
        block = CreateTodoTask("https://api.todo.example/apiv2/app/todo/tasks", result, null)
    )
    // updateTask runs only after await returns, so the local row changes after the upload
    // completes.
    DeferredWrapper(asyncTask).await()
    todoViewModel.taskDao.updateTask(syncedTask!!)
}
