/*
 * Splits foreground activity time from the system usage event log into 24 hourly buckets counted
 * from startTime. Events are read in order: a resume opens a session keyed by package plus class
 * name, and a pause or stop closes it. Each closed session is clipped to the time window and its
 * span is spread across the hour buckets it covers. Sessions still open when the log ends are
 * counted up to endTime. The totals come back as minutes per hour, or as raw milliseconds when
 * rawMillis is set.
 */
package app.usage

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import kotlin.math.max
import kotlin.math.min

internal class HourlyUsageCollector(
    private val rawMillis: Boolean,
    private val usageStatsManager: UsageStatsManager,
    private val startTime: Long,
    private val endTime: Long,
    private val packageFilter: List<String>?
) {
    suspend fun collect(): List<Float> {
        val hourlyUsage = MutableList(24) { 0L }
        val activeSessionStartByPackage = mutableMapOf<String, UsageEvents.Event>()

        try {
            // Querying from three hours before startTime catches the resume event of a session
            // that began earlier but ended inside the window; its start is clipped to startTime
            // later.
            val events = usageStatsManager.queryEvents(startTime - 3 * 60 * 60 * 1000L, endTime)
            while (events.hasNextEvent()) {
                val event = UsageEvents.Event()
                events.getNextEvent(event)
                val packageName = event.packageName
                // Keying by package and class name lets two activities of one app be tracked
                // separately, and a second resume for the same key replaces the earlier open one.
                val packageKey = packageName + event.className
                if (packageFilter != null && !packageFilter.contains(packageName)) continue

                when (event.eventType) {
                    UsageEvents.Event.ACTIVITY_RESUMED -> activeSessionStartByPackage[packageKey] = event
                    UsageEvents.Event.ACTIVITY_PAUSED, UsageEvents.Event.ACTIVITY_STOPPED -> {
                        val startEvent = activeSessionStartByPackage.remove(packageKey)
                        // The start event is removed whether or not it counts, and sessions ending
                        // at or before startTime add nothing.
                        if (startEvent != null && event.timeStamp > startTime) {
                            val sessionStart = max(startEvent.timeStamp, startTime)
                            val sessionEnd = min(event.timeStamp, endTime)

                            var currentHourStart = sessionStart
                            while (currentHourStart < sessionEnd) {
                                // Example: with a session from 90 to 150 minutes after startTime,
                                // the first pass gives index 1 and adds 30 minutes up to the
                                // 120-minute boundary; the next pass gives index 2 and adds the
                                // last 30.
                                val hourIndex = ((currentHourStart - startTime) / (60 * 60 * 1000)).toInt()
                                if (hourIndex in 0..23) {
                                    val hourEnd = startTime + (hourIndex + 1).toLong() * 60 * 60 * 1000
                                    val endOfSlice = min(hourEnd, sessionEnd)
                                    hourlyUsage[hourIndex] += (endOfSlice - currentHourStart)
                                }
                                // Jumping to the next hour boundary, rather than to the slice end,
                                // keeps the loop moving even when the index falls outside 0..23.
                                currentHourStart = startTime + (hourIndex + 1).toLong() * (60 * 60 * 1000)
                            }
                        }
                    }
                }
            }

            // Resumes that never saw a pause or stop are treated as running until endTime.
            activeSessionStartByPackage.values.forEach { startEvent ->
                if (startEvent.timeStamp < endTime) {
                    val sessionStart = max(startEvent.timeStamp, startTime)
                    val sessionEnd = endTime

                    var currentHourStart = sessionStart
                    while (currentHourStart < sessionEnd) {
                        val hourIndex = ((currentHourStart - startTime) / (60 * 60 * 1000)).toInt()
                        if (hourIndex in 0..23) {
                            val hourEnd = startTime + (hourIndex + 1).toLong() * 60 * 60 * 1000
                            val endOfSlice = min(hourEnd, sessionEnd)
                            hourlyUsage[hourIndex] += (endOfSlice - currentHourStart)
                        }
                        currentHourStart = startTime + (hourIndex + 1).toLong() * (60 * 60 * 1000)
                    }
                }
            }

        } catch (e: Throwable) {
            // Failures are ignored; the totals gathered so far are still returned
        }

        return if (rawMillis) {
            hourlyUsage.map { it.toFloat() }
        } else {
            // Dividing by 1000 and then by 60 turns milliseconds into minutes, so 1,800,000 ms
            // becomes 30.0.
            hourlyUsage.map { (it.toFloat() / 1000f) / 60f }
        }
    }
}
