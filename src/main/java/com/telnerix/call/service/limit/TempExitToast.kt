/*
 * Closes the limit overlay and then shows a toast saying how many minutes reminders stay paused.
 */
package com.telnerix.call.service.limit

import android.view.View
import android.view.WindowManager
import com.telnerix.call.utils.toast
import kotlin.Lazy
import kotlin.jvm.internal.Ref

internal suspend fun showTempExitToast(
    limitOverlayView: Ref.ObjectRef<View?>,
    isOverlayShowing: Ref.BooleanRef,
    tag: String,
    service: LimitService,
    wmDelegate: Lazy<WindowManager>,
    tempExitDuration: Long
) {
    removeLimitOverlay(limitOverlayView, isOverlayShowing, tag, service, wmDelegate)
    // tempExitDuration is in milliseconds and integer division truncates, so 90000 shows 1 minute
    // and anything under 60000 shows 0.
    toast("已临时退出，${tempExitDuration / 1000 / 60}分钟内不再提醒")
}
