/*
 * Every alias funnels into one of three methods, one per Log level (info, debug and error), so
 * changing a level's behaviour means editing only that method. Each method takes an optional tag
 * that defaults to the shared constant.
 */
package app.limit.ui2

import android.util.Log

/**
 * 项目日志，写到 android.util.Log；不给 tag 时用 "call_log_debug"。
 */
object AppLogger {
    private const val TAG = "call_log_debug"

    /**
     * JvmStatic and JvmOverloads let Java callers write AppLogger.log(msg) without the instance or
     * the tag.
     */
    @JvmStatic
    @JvmOverloads
    fun log(msg: String, tag: String = TAG) {
        Log.i(tag, msg)
    }

    fun logTagged(msg: String, tag: String = TAG) = log(msg, tag)

    fun logWithTag(msg: String, tag: String = TAG) = log(msg, tag)

    fun t(msg: String, tag: String = TAG) = log(msg, tag)

    fun d(msg: String, tag: String = TAG) {
        Log.d(tag, msg)
    }

    fun debug(msg: String, tag: String = TAG) = d(msg, tag)

    fun error(msg: String, tag: String = TAG) {
        Log.e(tag, msg)
    }

    fun logError(msg: String, tag: String = TAG) = error(msg, tag)
}
