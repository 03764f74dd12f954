package app.ui.compose

import android.content.pm.ApplicationInfo
import com.telnerix.call.R

/**
 * Every default is read when the object is built. The meta-data keys must exist, because !! throws
 * otherwise, and commitTime must parse as a Long.
 */
data class AppMeta(
        val channel: String = AppContext.serviceLazy.value.metaData.getString("channel")!!,
        val commitId: String = AppContext.serviceLazy.value.metaData.getString("commitId")!!,
        val commitUrl: String = "https://github.com/gkd-kit/gkd/commit/$commitId",
        val commitTime: Long = AppContext.serviceLazy.value.metaData.getString("commitTime")!!.toLong(),
        val updateEnabled: Boolean = AppContext.serviceLazy.value.metaData.getBoolean("updateEnabled"),
        val debuggable: Boolean = AppContext.serviceLazy.value.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0,
        val appId: String = AppContext.requireApp().packageName,
        val appName: String = AppContext.requireApp().getString(R.string.app_name)
)
