/*
 * Reports analytics events through MobclickAgent only after privacy consent. The public methods
 * build a parameter map and pass it to track, which checks consent on every call and logs failures
 * instead of throwing.
 */
package com.telnerix.call.utils

import app.ui.compose.AccessibilityState
import com.umeng.analytics.MobclickAgent
import app.limit.ui2.AppLogger
import app.store.SettingsStore

/**
 * 友盟埋点工具，仅在用户同意隐私政策后上报
 */
object UmengEventTracker {
    private const val TAG = "UmengEventTracker"
    private const val EVENT_ANTI_ADDICTION_APP_ADDED = "anti_addiction_app_added"
    private const val EVENT_ANTI_ADDICTION_APP_TRIGGERED = "anti_addiction_app_triggered"

    private fun track(eventId: String, params: Map<String, Any>) {
        // Consent is read from the current settings value on each call. Events dropped before
        // agreement are neither queued nor sent later.
        if (!SettingsStore.settingsFlow().value.agreePrivacy) return
        try {
            // The SDK receives a fresh HashMap copy of params.
            MobclickAgent.onEventObject(AccessibilityState.requireApp(), eventId, HashMap(params))
        } catch (t: Throwable) {
            // Catching Throwable keeps any analytics failure, Errors included, away from the
            // caller.
            AppLogger.logError("埋点失败 event=" + eventId + ", error=" + t.message, TAG)
        }
    }

    /**
     * Values are sent exactly as given, and nothing here checks them for emptiness.
     */
    fun trackAntiAddictionAppAdded(appName: String, packageName: String, groupId: String, groupName: String) {
        val params = HashMap<String, Any>()
        params["app_name"] = appName
        params["package_name"] = packageName
        params["group_id"] = groupId
        params["group_name"] = groupName
        track(EVENT_ANTI_ADDICTION_APP_ADDED, params)
    }

    fun trackAntiAddictionAppTriggered(appName: String, packageName: String, triggerType: String) {
        val params = HashMap<String, Any>()
        params["app_name"] = appName
        params["package_name"] = packageName
        params["trigger_type"] = triggerType
        track(EVENT_ANTI_ADDICTION_APP_TRIGGERED, params)
    }

}
