/*
 * Sends the throwable and its stack trace to logcat at error level under NetConfig.logTag.
 */
package logging

import android.util.Log
import net.braretro.NetConfig

/**
 * Logs a failed request under the network log tag.
 */
object ErrorLogger {
    fun log(e: Throwable) {
        Log.e(NetConfig.logTag, "request failed", e)
    }
}
