/*
 * One bus per key name: the first bus(key) call creates it, and later calls with that name return
 * it.
 */
package com.telnerix.ads.core.event

import java.util.concurrent.ConcurrentHashMap

/**
 * 全局事件总线：每个 [EventKey] 名称对应一个 [EventBus]。
 */
object GlobalEventBus {
    private val buses = ConcurrentHashMap<String, EventBus<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> bus(key: EventKey<T>): EventBus<T> =
        buses.getOrPut(key.name) { EventBus<T>() } as EventBus<T>
}
