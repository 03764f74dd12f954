package app.tracing

import android.os.SystemClock
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink

class TrackingSink(
  sink: BufferedSink,
  val owner: TrackedRequestBody,
) : ForwardingSink(sink) {
  override fun write(source: Buffer, byteCount: Long) {
    // Bytes are forwarded before the listener check, so they reach the sink even if that check
    // throws.
    super.write(source, byteCount)

    val collectors = owner.listeners
    // With a null or empty queue, write only forwards.
    if (collectors == null || collectors.isEmpty()) return

    SystemClock.elapsedRealtime()
    // Queued listeners cannot be notified: a null entry fails with
    // NullPointerException, any other with ClassCastException.
    for (c in collectors) {
      if (c == null) throw NullPointerException()
      throw ClassCastException()
    }
  }
}
