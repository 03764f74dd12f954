/*
 * Wraps an OkHttp response body so that reads pass through TrackingSource, which fires the
 * completion callback at end of stream or on failure. The source and the length are each built
 * once by ResponseLazy thunks, kind 0 and kind 1, so repeated source() calls share one buffered
 * source.
 */
package app.tracing

import android.os.SystemClock
import java.util.concurrent.ConcurrentLinkedQueue
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import callback.CompletionCallback

class TrackedResponseBody(
    val delegate: ResponseBody,
    val listeners: ConcurrentLinkedQueue<Any?>?,
    val onComplete: CompletionCallback?,
) : ResponseBody() {
    init {
        SystemClock.elapsedRealtime()
    }

    val bufferedSource: Lazy<Any> = lazy(ResponseLazy(this, 0))

    override fun source(): BufferedSource =
        bufferedSource.value as BufferedSource

    val length: Lazy<Any> = lazy(ResponseLazy(this, 1))

    override fun contentLength(): Long =
        (length.value as Number).toLong()

    override fun contentType(): MediaType? =
        delegate.contentType()
}
