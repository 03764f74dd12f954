/*
 * Collects the running app's build and identity details into one value; most defaults are read
 * from the meta-data bundle of AccessibilityState.serviceLazy each time an instance is built.
 */
package app.ui.compose

import android.content.pm.ApplicationInfo
import com.telnerix.call.R

/**
 * Building with defaults throws if channel, commitId or commitTime is missing, or if commitTime is
 * not a valid Long; debuggable is true when the FLAG_DEBUGGABLE bit is set in flags.
 */
data class AppMeta(
        val channel: String = AccessibilityState.serviceLazy.value.metaData.getString("channel")!!,
        val commitId: String = AccessibilityState.serviceLazy.value.metaData.getString("commitId")!!,
        val commitUrl: String = "https://github.com/gkd-kit/gkd/commit/$commitId",
        val commitTime: Long = AccessibilityState.serviceLazy.value.metaData.getString("commitTime")!!.toLong(),
        val updateEnabled: Boolean = AccessibilityState.serviceLazy.value.metaData.getBoolean("updateEnabled"),
        val debuggable: Boolean = AccessibilityState.serviceLazy.value.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0,
        val appId: String = AccessibilityState.requireApp().packageName,
        val appName: String = AccessibilityState.requireApp().getString(R.string.app_name)
)
