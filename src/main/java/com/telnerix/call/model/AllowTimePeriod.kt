/*
 * Describes one allowed usage window: a minute-of-day range defaulting to 60–1439 (01:00 to 23:59)
 * and seven day flags, all enabled by default.
 */
package com.telnerix.call.model

import com.telnerix.common.base.BaseBean

/**
 * @description: 允许使用的时段
 */
class AllowTimePeriod : BaseBean() {
    var limitPeriod : LimitPeriod = LimitPeriod(60,24*60-1)
    var limitDate : ArrayList<Boolean> = arrayListOf(true, true, true, true, true, true,true)


    /**
     * Joins the names of enabled days, each followed by "、", so a non-empty result always ends
     * with that separator.
     */
    fun getWeekText(): String {
        val text = StringBuffer()
        limitDate.forEachIndexed { index, item ->
            if(item){
                text.append(dayOfWeekItems[index])
                text.append("、")
            }
        }
        return text.toString()
    }
}
