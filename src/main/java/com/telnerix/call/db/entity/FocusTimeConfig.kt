/*
 * Room entity for focus-time settings, either global or tied to one focus session through
 * aboutFocusTimeId. The title list is stored through Converters as a semicolon-joined column, and
 * limitTimeString is derived from limitTimeMinute without being stored.
 */
package com.telnerix.call.db.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity(tableName = "focus_time_config")
class FocusTimeConfig {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var date: String = "" //日期

    /**
     * 是否是全局的配置
     */
    var isGlobalConfig = false

    /**
     * 专注时间条目的ID
     */
    var aboutFocusTimeId: Long = 0

    /**
     * 配置：专注时间标题列表
     */
    @TypeConverters(Converters::class)
    var focusTimeTitles: ArrayList<String> = arrayListOf()

    /**
     * 配置：当前选中的专注时间标题
     */
    var selectedFocusTimeTitle: String = ""

    /**
     * 配置：背景图片
     */
    var backgroundPic: String = ""
    /**
     * Kept as a separate column from backgroundPic, so nothing here keeps the name and the index
     * in step; the same holds for backgroundMusicIndex.
     */
    var backgroundPicIndex = 0

    /**
     * 配置：背景音乐
     */
    var backgroundMusic: String = ""
    var backgroundMusicIndex = 0

    /**
     * 是否开启背景音乐
     */
    var isOpenBackgroundMusic = true

    /**
     * 是否开启结束音乐提醒
     */
    var isOpenEndMusic = true

    /**
     * 限制时间（单位分钟）：默认10分钟
     */
    var limitTimeMinute = 10 //min
    /**
     * Not a table column; 120 minutes renders as "2小时0分钟" because the minute part is printed
     * whenever there is at least one hour.
     */
    @Ignore
    var limitTimeString = "10分钟"
        get() = if ((limitTimeMinute / 60) > 0) "${limitTimeMinute / 60}小时${limitTimeMinute % 60}分钟" else "${limitTimeMinute}分钟"

    /**
     * 名言
     */
    var saying: String = ""
}
