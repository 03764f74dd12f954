/*
 * Room entity and serializable record for one focus session, holding start and end timestamps, a
 * minute limit, title, comment, package tag, and completion and upload flags. limitTimeString is
 * computed from limitTimeMinute and is not stored, and residueTime derives a duration from the two
 * timestamps.
 */
package com.telnerix.call.db.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

import com.telnerix.common.base.BaseBean

import kotlinx.serialization.Serializable

/**
 * 专注时间：统计标签，番茄钟
 */
@Serializable
@Entity(
    tableName = "focus_time",
    indices = [Index(value = ["id"], unique = true)]
)
class FocusTimeBean : BaseBean() {
    // 属性顺序决定序列化字段的顺序
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    //开始|结束时间戳
    var startTime: Long = 0
    var endTime: Long = 0

    var isStart = false

    //限制时间（单位分钟）：默认10分钟
    var limitTimeMinute = 10 //min
    @Ignore
    var limitTimeString = "10分钟"
        get() = if ((limitTimeMinute / 60) > 0) "${limitTimeMinute / 60}小时${limitTimeMinute % 60}分钟" else "${limitTimeMinute}分钟"

    /**
     * 是否完成
     */
    var isComplete = false

    var date: String = "" //日期

    //番茄钟标签：目前是包名标签，目标
    var aboutPackName: String = ""

    //专注时间：标题、备注
    var focusTimeTitle: String = ""
    var focusTimeComment: String = ""

    /**
     * 是否上传到服务器
     */
    var isUpload = false

    /**
     * Returns -1 unless both timestamps are positive and endTime exceeds startTime by more than
     * 1000; for example, start 1000 and end 2500 give 1500.
     */
    fun residueTime(): Long = if (startTime <= 0 || endTime <= 0 || endTime <= (startTime + 1000)) -1 else endTime - startTime
}
