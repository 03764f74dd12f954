/*
 * Logging sink for the ads module, with info, warning and error levels.
 */
package com.telnerix.ads.core.log

interface AdsLogger {
    fun i(tag: String, msg: String)

    fun w(tag: String, msg: String, t: Throwable? = null)

    fun e(tag: String, msg: String, t: Throwable? = null)
}
