/*
 * Hides or shows all of this app's tasks in the recents screen, applying the change through
 * runOnMainThread.
 */
package com.telnerix.call.ext

import android.app.ActivityManager
import android.content.Context

import com.telnerix.common.ext.runOnMainThread

/**
 * 设置是否从最近任务中排除
 */
fun setAppTasksExcludeFromRecents(context: Context, excludeFromRecents: Boolean) {
    // If the service is unavailable, am is null and the safe calls below change nothing.
    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
    runOnMainThread {
        val tasks = am?.appTasks
        tasks?.forEach {
            it.setExcludeFromRecents(excludeFromRecents)
        }
    }

}
