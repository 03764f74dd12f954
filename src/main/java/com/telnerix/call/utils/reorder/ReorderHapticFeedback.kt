/*
 * Maps the three moments of a drag reorder to Compose haptic types and plays them on the current
 * HapticFeedback. rememberReorderHapticFeedback keeps one wrapper per HapticFeedback across
 * recompositions.
 */
package com.telnerix.call.utils.reorder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback

/**
 * Stages of a drag: pick-up, passing over another item, and drop.
 */
enum class ReorderHapticFeedbackType { START, MOVE, END }

/** 拖动排序的触感反馈：开始拖动、移过一项、放下各一种。 */
class ReorderHapticFeedback(private val hapticFeedback: HapticFeedback) {
    fun performHapticFeedback(type: ReorderHapticFeedbackType) = hapticFeedback.performHapticFeedback(
        when (type) {
            ReorderHapticFeedbackType.START -> HapticFeedbackType.GestureThresholdActivate
            ReorderHapticFeedbackType.MOVE -> HapticFeedbackType.SegmentFrequentTick
            ReorderHapticFeedbackType.END -> HapticFeedbackType.GestureEnd
        }
    )

    /**
     * These shorthands spare callers from passing the enum.
     */
    fun performDragStartFeedback() = performHapticFeedback(ReorderHapticFeedbackType.START)

    fun performMoveFeedback() = performHapticFeedback(ReorderHapticFeedbackType.MOVE)

    fun performDragEndFeedback() = performHapticFeedback(ReorderHapticFeedbackType.END)
}

@Composable
fun rememberReorderHapticFeedback(): ReorderHapticFeedback {
    val hapticFeedback = LocalHapticFeedback.current
    // Keyed on the HapticFeedback, so a new wrapper is built only when the local provider changes.
    return remember(hapticFeedback) { ReorderHapticFeedback(hapticFeedback) }
}
