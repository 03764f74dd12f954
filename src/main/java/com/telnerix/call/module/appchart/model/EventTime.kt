/*
 * Pairs an event type code with the millisecond timestamp it happened at.
 */
package com.telnerix.call.module.appchart.model

data class EventTime(
    val eventType: Int,
    val timeStamp: Long
)
