// Stand-in for the drake Net ticker (com.drake.net.time.Interval): counts from start to end, one step each period on
// the main thread; subscribe blocks see every count, finish blocks run once the end is reached.
package com.drake.net.time

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

class Interval(
    private val end: Long,
    private val period: Long,
    private val unit: TimeUnit,
    private val start: Long = 0,
    private val initialDelay: Long = 0
) {
    private val subscribers = mutableListOf<Interval.(Long) -> Unit>()
    private val finishers = mutableListOf<Interval.(Long) -> Unit>()
    private val handler = Handler(Looper.getMainLooper())
    var count = start
        private set

    private val tick = object : Runnable {
        override fun run() {
            subscribers.forEach { it(count) }
            // Counts only upward; drake Net's Interval counts down when start exceeds end and runs
            // endlessly when end is -1.
            if (count >= end) {
                finishers.forEach { it(count) }
                return
            }
            count++
            handler.postDelayed(this, unit.toMillis(period))
        }
    }

    fun subscribe(block: Interval.(Long) -> Unit) = apply { subscribers += block }

    fun finish(block: Interval.(Long) -> Unit) = apply { finishers += block }

    fun start() = apply {
        handler.removeCallbacks(tick)
        count = start
        handler.postDelayed(tick, unit.toMillis(initialDelay))
    }

    fun cancel() = handler.removeCallbacks(tick)
}
