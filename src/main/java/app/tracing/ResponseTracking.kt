package app.tracing

import java.util.concurrent.ConcurrentLinkedQueue
import okhttp3.ResponseBody
import callback.CompletionCallback

/**
 * Static for Java callers. It only constructs the wrapper and reads nothing from body yet.
 */
object ResponseTracking {
    /**
     * Wraps [body] so that [onComplete] is invoked when its source is exhausted or fails.
     */
    @JvmStatic
    fun wrap(
        body: ResponseBody,
        listeners: ConcurrentLinkedQueue<Any?>?,
        onComplete: CompletionCallback?,
    ): TrackedResponseBody = TrackedResponseBody(body, listeners, onComplete)
}
