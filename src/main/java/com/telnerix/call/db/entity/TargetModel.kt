/*
 * Room entity for a target with a date, time range, type, package tag, title, comment and
 * completion flag. The @Ignore fields currentHour, times and userTime exist only in memory and are
 * never persisted.
 */
package com.telnerix.call.db.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

//实体类目标
@Entity(tableName = "Targets")
class TargetModel {
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
    var date: String = "" //日期

    var startTime: Long = 0
    var endTime: Long = 0

    @Ignore
    var currentHour: Int = 0

    var type: Int = 0
    var aboutPackName: String = ""

    /**
     * 目标：标题、备注
     */
    var targetTitle: String = ""
    var targetComment: String = ""

    /**
     * 是否完成
     */
    var isComplete: Boolean = false

    @Ignore
    var times: Int = 0

    @Ignore
    var userTime: Int = 0
}
