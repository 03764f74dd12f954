/*
 * Creates a new main-Looper Handler on every call and always queues the block, even when called
 * from the main thread.
 */
package toast

import android.os.Handler
import android.os.Looper

/**
 * Runs a toast block on the main thread, whatever thread reports the message.
 */
object ToastHelper {
    fun post(block: () -> Any?) {
        Handler(Looper.getMainLooper()).post { block() }
    }
}
