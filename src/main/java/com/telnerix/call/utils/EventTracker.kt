/*
 * Forwards analytics events to Umeng's MobclickAgent; logEvent and trackEvent simply call onEvent.
 */
package com.telnerix.call.utils

import android.content.Context
import android.os.Build
import com.umeng.analytics.MobclickAgent

/**
 * 旧版本的埋点：事件交给友盟。
 */
object EventTracker {
    val mode: String get() = Build.MODEL
    val os: String get() = Build.VERSION.RELEASE
    val trailer: String get() = Build.SERIAL ?: ""
    /**
     * Joins the model name and the serial with no separator; the serial becomes empty when null.
     */
    val userID: String get() = mode + trailer

    /**
     * params is copied into a new HashMap before it is passed on.
     */
    fun onEvent(context: Context, eventId: String, params: Map<String, Any>) =
        MobclickAgent.onEventObject(context, eventId, HashMap(params))

    fun logEvent(context: Context, eventId: String, params: Map<String, Any>) = onEvent(context, eventId, params)

    fun trackEvent(context: Context, eventId: String, params: Map<String, Any>) = onEvent(context, eventId, params)
}
