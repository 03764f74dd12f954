/*
 * Forwards each level to the matching android.util.Log call with the same tag and message; the
 * throwable may be null.
 */
package com.telnerix.ads.core.log

import android.util.Log

/**
 * 输出到 Android logcat。
 */
class AndroidAdsLogger : AdsLogger {
    override fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    override fun w(tag: String, msg: String, t: Throwable?) {
        Log.w(tag, msg, t)
    }

    override fun e(tag: String, msg: String, t: Throwable?) {
        Log.e(tag, msg, t)
    }
}
