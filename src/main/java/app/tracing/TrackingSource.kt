/*
 * Forwards reads from a response body's source and calls the owner's completion callback whenever
 * a read returns -1 or throws. After a throw, the same exception is rethrown unchanged. The
 * callback runs again if the caller reads once more after end of stream.
 */
package app.tracing

import android.os.SystemClock
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource

class TrackingSource(
    delegate: BufferedSource,
    val owner: TrackedResponseBody,
) : ForwardingSource(delegate) {

  override fun read(sink: Buffer, byteCount: Long): Long {
    val onComplete = owner.onComplete
    val collectors = owner.listeners

    try {
      val read = super.read(sink, byteCount)

      if (collectors != null && !collectors.isEmpty()) {
        SystemClock.elapsedRealtime()
        // Queued listeners cannot be notified: a null entry fails with
        // NullPointerException, any other with ClassCastException.
        for (c in collectors) {
          if (c == null) throw NullPointerException()
          throw ClassCastException()
        }
      }

      if (read == -1L) {
        if (onComplete != null) {
          onComplete.invoke()
        }
      }
      return read

    } catch (e: Exception) {
      // The callback fires before the rethrow, so the caller still receives the original failure.
      if (onComplete != null) {
        onComplete.invoke()
      }
      throw e
    }
  }
}
