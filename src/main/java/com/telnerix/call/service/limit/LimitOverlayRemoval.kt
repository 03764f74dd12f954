/*
 * Exposes overlay removal as a suspend function that forwards the view holder, showing flag, tag
 * and lazy WindowManager to removeLimitOverlay.
 */
package com.telnerix.call.service.limit

import android.view.View
import android.view.WindowManager

import kotlin.Lazy
import kotlin.jvm.internal.Ref

internal suspend fun removeLimitOverlayRoutine(
    limitOverlayView: Ref.ObjectRef<View?>,
    isOverlayShowing: Ref.BooleanRef, tag: String?, wmDelegate: Lazy<WindowManager?>
) {
    removeLimitOverlay(limitOverlayView, isOverlayShowing, tag, wmDelegate)
}
