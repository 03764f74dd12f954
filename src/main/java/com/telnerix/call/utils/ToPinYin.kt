/*
 * Converts Chinese text into toneless lowercase pinyin, one character at a time, for sorting and
 * index letters.
 */
package com.telnerix.call.utils

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination

/** 应用列表侧边栏用的拼音：汉字转成不带声调的小写拼音，其他字符不变 */
object ToPinYin {
    private val format = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.LOWERCASE
        toneType = HanyuPinyinToneType.WITHOUT_TONE
    }

    /**
     * Takes the raw first character, whereas getFirstAlpha takes the first letter of the converted
     * text.
     */
    fun firstChar(text: String): String = text.take(1)

    fun getFirstAlpha(text: String): String = toPinYin(text).take(1)

    @Throws(BadHanyuPinyinOutputFormatCombination::class)
    fun toPinYin(text: String): String = buildString {
        for (c in text) {
            // Characters with several readings use only the first, and characters without pinyin
            // give null and are kept as is, so 微信 becomes weixin.
            append(PinyinHelper.toHanyuPinyinStringArray(c, format)?.firstOrNull() ?: c.toString())
        }
    }
}
