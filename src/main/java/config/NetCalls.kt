/*
 * Reads the stored tab_list text through SpHelper; the text is empty when it was never set.
 */
package config

import com.telnerix.common.utils.SpHelper

/** 旧版本首页的底部标签顺序（tab_list，JSON 数组） */
object NetCalls {
    val tabListJson: String get() = SpHelper.getString("tab_list")
}
