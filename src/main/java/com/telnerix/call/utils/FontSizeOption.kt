/*
 * Defines four font size options whose values, 0 through 3, run from smallest to largest.
 * allSubObject lists them lazily in that order.
 */
package com.telnerix.call.utils

sealed class FontSizeOption(override val value: Int, override val label: String) : Option<Int> {
    companion object {
        val allSubObject: Array<FontSizeOption> by lazy { arrayOf(Small, Default, Large, Huge) }
    }
    data object Small : FontSizeOption(0, "小")
    data object Default : FontSizeOption(1, "默认")
    data object Large : FontSizeOption(2, "大")
    data object Huge : FontSizeOption(3, "非常大")
}
