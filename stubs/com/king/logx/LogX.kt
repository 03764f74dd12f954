// Stand-in for LogX (com.king.logx, not served): the called members only, written to android.util.Log.
package com.king.logx

import android.util.Log

object LogX {
    private const val TAG = "LogX"

    @JvmStatic
    fun d(msg: String, vararg args: Any?) {
        Log.d(TAG, if (args.isEmpty()) msg else String.format(msg, *args))
    }

    @JvmStatic
    fun w(t: Throwable) {
        Log.w(TAG, t)
    }

    @JvmStatic
    fun e(t: Throwable) {
        Log.e(TAG, t.message, t)
    }
}
