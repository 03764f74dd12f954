/*
 * Lazy thunk for TrackedResponseBody: kind 0 builds a buffered TrackingSource over the delegate's
 * source, and any other kind returns the delegate's content length.
 */
package app.tracing

import okio.buffer

class ResponseLazy(val owner: TrackedResponseBody, val kind: Int) :
    () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> owner.delegate.source()
            .let { TrackingSource(it, owner) }
            .buffer()

        else -> owner.delegate.contentLength()
    }
}
