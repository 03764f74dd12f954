/*
 * Closed set of three singleton choices, each pairing an integer value with a display label via
 * Option.
 */
package com.telnerix.call.utils

sealed class AudioConflictOption private constructor(
    override val value: Int,
    override val label: String
) : Option<Int> {

    data object None : AudioConflictOption(
        value = 0,
        label = "不处理"
    )

    data object Pause : AudioConflictOption(
        value = 1,
        label = "暂停"
    )

    data object Reduce : AudioConflictOption(
        value = 2,
        label = "声音减小"
    )

    companion object {
        /**
         * 所有常量
         */
        val allSubObject by lazy { arrayOf(None, Pause, Reduce) }
    }
}
