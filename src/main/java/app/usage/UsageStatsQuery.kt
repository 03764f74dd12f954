/*
 * Measures per-app foreground time from Android usage events. queryUsageSince runs a
 * UsageTimeLoader query on the IO dispatcher, defaulting to January 1 of the current year.
 * computeAppUsageTimes pairs each activity's resume with its next pause or stop, clipping sessions
 * to the since bound, then credits the latest unpaired resume up to now. Results are whole seconds
 * per package, with zero entries dropped.
 */
package app.usage

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager

import java.time.LocalDate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public object UsageStatsQuery {
    suspend fun queryUsageSince(
        manager: UsageStatsManager,
        date: LocalDate = LocalDate.now().withDayOfYear(1),
    ) = withContext(Dispatchers.IO) {
        UsageTimeLoader(date, manager).monthlyUsage()
    }


    fun computeAppUsageTimes(
        usm: UsageStatsManager,
        since: Long,
        now: Long,
    ): MutableMap<String, Long> {
        val appUsage = mutableMapOf<String, Long>()
        val lastResumeTime = mutableMapOf<String, UsageEvents.Event>()

        try {
            // Look back three hours so sessions that started before `since` can still be paired
            val events = usm.queryEvents(since - 3 * 3600_000, now)
            while (events.hasNextEvent()) {
                val event = UsageEvents.Event()
                events.getNextEvent(event)

                val packageName = event.packageName
                val eventTime = event.timeStamp
                // Package plus class name keys each activity separately, so a pause in one
                // activity never closes a session opened by another activity of the same app.
                val key = packageName + event.className

                when (event.eventType) {
                    UsageEvents.Event.ACTIVITY_RESUMED -> {
                        lastResumeTime[key] = event
                    }
                    UsageEvents.Event.ACTIVITY_PAUSED, UsageEvents.Event.ACTIVITY_STOPPED -> {
                        lastResumeTime.remove(key)?.let {
                            // Sessions that end at or before since add nothing; one that started
                            // earlier counts only from since, so resume at since minus 10 minutes
                            // and pause at since plus 5 minutes adds 5 minutes.
                            if (eventTime > since) {
                                val start = maxOf(it.timeStamp, since)
                                appUsage[packageName] = appUsage.getOrDefault(packageName, 0L) + (eventTime - start)
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {}
        // The most recently resumed activity that never paused is still in the foreground
        lastResumeTime.values.maxByOrNull { it.timeStamp }?.let {
            val pkg = it.packageName
            val time = now - maxOf(it.timeStamp, since)
            appUsage[pkg] = appUsage.getOrDefault(pkg, 0L) + time
        }

        // Milliseconds become whole seconds by truncation, so 1999 ms gives 1 while anything under
        // 1000 ms gives 0 and is filtered out.
        return appUsage.mapValues { it.value / 1000 }.filterValues { it > 0 }.toMutableMap()
    }
}
