/*
 * Holds a time range as minutes from midnight and renders it as two values formatted by
 * AppIconResolver.formatMinutes, joined by "-".
 */
package com.telnerix.call.model

import com.telnerix.call.utils.AppIconResolver
import com.telnerix.common.base.BaseBean

/**
 * 限制使用时间段LimitPeriod内部保存时间就是x分钟
 * @param[startTime]开始时间
 * @param[endTime]结束时间
 *
 */
class LimitPeriod(val startTime: Int = 0, val endTime: Int = 0) : BaseBean() {


    override fun toString(): String {
        return  AppIconResolver.formatMinutes(startTime) + "-" + AppIconResolver.formatMinutes(endTime)

    }
}
