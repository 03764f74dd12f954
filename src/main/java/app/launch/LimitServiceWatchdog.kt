/*
 * Waits two seconds, then starts LimitService again if its running state reads false, logging a
 * tagged debug line.
 */
package app.launch

import app.limit.ui2.AppLogger
import com.telnerix.call.service.limit.LimitService
import kotlinx.coroutines.delay

class LimitServiceWatchdog {
    suspend fun run() {
        delay(2000)
        if (!LimitService.isRunning().value) {
            AppLogger.logWithTag("重启了LimitService", "call_log_debug")
            LimitService.start()
        }
    }
}
