/*
 * Wraps a MutableSharedFlow so that producers emit through tryEmit and collectors get a read-only
 * SharedFlow; by default it keeps no replay and drops the oldest value when full.
 */
package com.telnerix.ads.core.event

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 事件总线。
 */
class EventBus<T : Any>(
    replay: Int = 0,
    extraBufferCapacity: Int = 32,
    onBufferOverflow: BufferOverflow = BufferOverflow.DROP_OLDEST
) {
    private val _events =
        MutableSharedFlow<T>(replay, extraBufferCapacity, onBufferOverflow)

    val events: SharedFlow<T> = _events.asSharedFlow()

    /**
     * 发事件
     */
    fun tryEmit(value: T) {
        // This does not suspend, and its Boolean result is discarded, so the caller never learns
        // whether the value was buffered.
        _events.tryEmit(value)
    }
}
