/*
 * Orders apps by index and, on equal index, by appName, with null sorting before any value.
 */
package com.telnerix.call.utils

import com.telnerix.call.model.APPBean

/** 应用列表按首字母（index）排序，同一字母内按名称排序，侧边栏据此找到每个字母的第一项 */
class AppBeanComparator : Comparator<APPBean> {
    override fun compare(a: APPBean, b: APPBean): Int =
        compareValuesBy(a, b, { it.index }, { it.appName })
}
