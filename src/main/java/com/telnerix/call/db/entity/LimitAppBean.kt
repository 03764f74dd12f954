package com.telnerix.call.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 拦截APP规则
 */
@Entity(tableName = "limit_apps")
class LimitAppBean {
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
    var packageName: String? = null
    var isSelect: Boolean = false
    var enableUseMinute = 30
    /**
     * Stored independently of enableUseMinute, so changing one does not update the other.
     */
    var enableUseTimeString = "30分钟"

    /**
     * 限制的时间段列表
     */
    var limitPeriods: String = ""

    /**
     * 限制的日期列表
     */
    var limitDate: String = "1,2,3,4,5"
    var currentLimitPeriodEndMinute: Int = 0
}
