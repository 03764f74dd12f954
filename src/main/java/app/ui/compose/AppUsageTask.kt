/*
 * Runs one of several app-related jobs, chosen by an integer case, as a suspend function of a
 * CoroutineScope that it never uses. Case 1 adds up today's screen-on time from usage events.
 * Cases 2 and 3 build sorted lists of launchable apps. Case 0 reads two flows' current values, and
 * any other case shows a toast. The companion gives a separate launchable-app query that can leave
 * out system apps.
 */
package app.ui.compose

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import app.limit.ui.AppInfo
import app.limit.ui.SortKeyComparator
import app.store.SettingsStore
import com.telnerix.call.model.userFlow
import com.telnerix.call.utils.toast
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import unnamed.ComposeNodeHelper.startOfDayMillis
import com.blankj.utilcode.util.AppUtils

class AppUsageTask(private val caseId: Int) : suspend (CoroutineScope) -> Any  {
    /**
     * The return type is Any because each case yields a different kind of value: Unit, a Long, a
     * list of AppInfo, or whatever toast returns.
     */
    override suspend fun invoke(scope: CoroutineScope): Any {
        return when (caseId) {
            0 -> {
                // The values read here are intentionally discarded
                SettingsStore.settingsFlow().value
                userFlow.value
                Unit
            }
            1 -> {
                // The query window runs from the start of today up to the current time.
                val now = startOfDayMillis(LocalDate.now())
                val usageStatsManager = AccessibilityState.requireApp().getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
                val events = usageStatsManager.queryEvents(now, System.currentTimeMillis())
                // A single Event is reused, and getNextEvent overwrites its fields on each pass.
                val event = UsageEvents.Event()
                var totalTime = 0L
                var lastForegroundTime = 0L
                // Interactive events open an interval and non-interactive events close it. For
                // example, on at 9:00, off at 9:30, on at 10:00 and off at 10:10 give 40 minutes.
                // An interval still open when the events run out is not added.
                while (events.hasNextEvent()) {
                    events.getNextEvent(event)
                    when (event.eventType) {
                        UsageEvents.Event.SCREEN_INTERACTIVE -> {
                            lastForegroundTime = event.timeStamp
                        }
                        UsageEvents.Event.SCREEN_NON_INTERACTIVE -> {
                            // A non-interactive event with no open interval is skipped, such as
                            // when the screen was already on at the start of the window.
                            if (lastForegroundTime > 0) {
                                totalTime += event.timeStamp - lastForegroundTime
                                lastForegroundTime = 0
                            }
                        }
                    }
                }
                // The result is in milliseconds.
                totalTime
            }
            2 -> {
                // Keeps only apps that have a launch intent, leaves out one hard-coded package
                // name, and sorts with comparator key 0.
                AppUtils.getAppsInfo()
                    .filter {
                        AccessibilityState.requireApp().packageManager.getLaunchIntentForPackage(it.packageName) != null 
                                && it.packageName != "com.example.time"
                    }
                    .map { AppInfo(packageName = it.packageName, appName = it.name) }
                        .sortedWith(SortKeyComparator(0))
            }
            3 -> {
                // Unlike case 2, no package is excluded and the sort uses comparator key 1.
                AppUtils.getAppsInfo()
                    .filter {
                        AccessibilityState.requireApp().packageManager.getLaunchIntentForPackage(it.packageName) != null
                    }
                    .map { AppInfo(packageName = it.packageName, appName = it.name) }
                        .sortedWith(SortKeyComparator(1))
            }
            else -> {
                // The toast asks the user to lock the recent-tasks screen by hand.
                toast("请手动设置最近任务界面加锁")
            }
        }
    }

    /**
     * Unlike cases 2 and 3, this query passes isSystem into isSystemOrLauncher and can drop system
     * apps.
     */
    companion object {
        /** Installed apps that can be launched, for the app picker; system apps only when asked for. */
        fun getInstalledUserApps(includeSystemApps: Boolean): List<AppInfo> =
            AppUtils.getAppsInfo()
                .filter {
                    (includeSystemApps || !it.isSystem) &&
                        AccessibilityState.requireApp().packageManager.getLaunchIntentForPackage(it.packageName) != null
                }
                .map { AppInfo(packageName = it.packageName, appName = it.name, isSystemOrLauncher = it.isSystem) }
                .sortedWith(SortKeyComparator(0))
    }
}
