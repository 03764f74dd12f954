/*
 * Update-channel choices for a settings menu; only Stable, value 0, exists, so allSubObject has
 * one entry.
 */
package com.telnerix.call.utils

sealed class UpdateChannelOption(override val value: Int, override val label: String) : Option<Int> {
    companion object {
        val allSubObject: Array<UpdateChannelOption> by lazy { arrayOf(Stable) }
    }
    data object Stable : UpdateChannelOption(0, "稳定版")
}
