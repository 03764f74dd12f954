/*
 * Writes debug messages to logcat under the fixed tag LogUtils.
 */
package com.telnerix.common.utils

import android.util.Log

object LogUtils {
    fun d(msg: String) {
        Log.d("LogUtils", msg)
    }
}
