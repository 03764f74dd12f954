/*
 * Closed set of six singleton choices pairing an integer value with a display label via Option.
 */
package com.telnerix.call.utils

sealed class AudioTypeOption private constructor(
    override val value: Int,
    override val label: String
) : Option<Int> {

    data object Call : AudioTypeOption(
        value = 0,
        label = "通话"
    )

    data object System : AudioTypeOption(
        value = 1,
        label = "跟随系统(默认)"
    )

    data object Ring : AudioTypeOption(
        value = 2,
        label = "铃声(外放)"
    )

    data object Media : AudioTypeOption(
        value = 3,
        label = "媒体"
    )

    data object Alarm : AudioTypeOption(
        value = 4,
        label = "闹钟(外放)"
    )

    data object Notification : AudioTypeOption(
        value = 5,
        label = "通知"
    )

    companion object {
        /**
         * 所有常量
         */
        val allSubObject by lazy { arrayOf(Notification, Call, Ring, Media, Alarm, System) }
    }
}
