/*
 * Wraps an OkHttp request body so that, when written, its bytes pass through a TrackingSink, while
 * the content type comes straight from the wrapped body. The content length is computed once in a
 * lazy value and reused by contentLength and writeTo. Writes into an okio Buffer, or into the
 * Android Studio profiler's stream tracker, skip the wrapping and go straight to the delegate.
 */
package app.tracing

import android.os.SystemClock
import app.gesture.ThunkLambda
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.text.n3QWt
import request.RequestState
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.internal.closeQuietly
import okio.Buffer
import okio.BufferedSink
import okio.buffer

class TrackedRequestBody(
  val delegate: RequestBody,
  val listeners: ConcurrentLinkedQueue<Any?>?,
) : RequestBody() {
  init {
    SystemClock.elapsedRealtime()
  }

  val state = RequestState()

  val length: Lazy<Any> = lazy(ThunkLambda(this, 3))

  override fun contentLength(): Long =
    (length.value as Number).toLong()

  override fun contentType(): MediaType? =
    delegate.contentType()

  /**
   * n3QWt is a case-sensitive substring test on the sink's toString text.
   */
  override fun writeTo(sink: BufferedSink) {
    // Buffers and the Android Studio profiler's tracker are written to directly.
    if (sink is Buffer || sink.toString().n3QWt("com.android.tools.profiler.support.network.HttpTracker\$OutputStreamTracker")) {
      delegate.writeTo(sink)
      return
    }

    val countingSink = TrackingSink(sink, this).buffer()
    delegate.writeTo(countingSink)
    // Closing the buffered wrapper pushes any bytes it still holds down through TrackingSink, and
    // it also closes the caller's sink; errors from closing are swallowed.
    countingSink.closeQuietly()

    if ((length.value as Number).toLong() == -1L) {
      val gestureListener = listeners
      if (gestureListener != null) {
        for (gestureListener2 in gestureListener) {
          if (gestureListener2 == null) {
            state.completed = true
            throw NullPointerException()
          }
          throw ClassCastException()
        }
      }
    }
  }
}
