/*
 * Char helpers: a basic-CJK range check and a ToPinYin first-letter lookup.
 */
package com.telnerix.call.utils

fun Char.isChinese(): Boolean {
    val charUnicode = code
    // Spans U+4E00 to U+9FFF; until excludes 0xA000.
    return charUnicode in 0x4E00 until 0xA000 // 基本汉字
}

private fun Char.toPinyin(): String {
    val pinyin = ToPinYin.getFirstAlpha(toString())
    return pinyin
}
