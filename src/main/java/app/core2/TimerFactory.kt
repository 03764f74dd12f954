/*
 * Each wrapper gets its own ThrottleTimer, so throttling is per wrapper and not shared app-wide.
 */
package app.core2

/** Click wrappers: calls within 500 ms of the last accepted one are dropped. */
object TimerFactory {
    fun createTimer(onClick: () -> Unit): () -> Unit {
        val timer = ThrottleTimer()
        return {
            val now = System.currentTimeMillis()
            // Dropped taps leave the time unchanged. With the last accepted tap at 1000, taps at
            // 1400 and 1500 are dropped and 1501 is accepted.
            if (now - timer.value > 500L) {
                timer.value = now
                onClick()
            }
        }
    }
}
