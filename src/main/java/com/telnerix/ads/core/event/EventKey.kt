/*
 * Ties an event name to a payload type T, which is not stored.
 */
package com.telnerix.ads.core.event

import kotlin.jvm.JvmInline

@JvmInline
value class EventKey<T : Any>(val name: String)
