/*
 * Models a group of apps that share a daily usage budget and a set of allowed weekly time windows.
 * isCanUseTime decides access in stages: unselected groups pass; otherwise today must be an
 * enabled day, today's summed usage of the group's packages must not exceed the budget, and the
 * current time must fall inside a window for today. getUsedSeconds adds usage-statistics time for
 * packageNames to temUseSeconds, and residueTime formats what remains of the budget. The text
 * helpers build display strings from allowTimePeriods using dayOfWeekItems, whose index matches
 * the limitDate positions.
 */
package com.telnerix.call.model

import com.telnerix.call.APP
import com.telnerix.call.module.appchart.utils.StatisticsInfo
import com.telnerix.common.base.BaseBean
import java.util.Calendar
import java.util.HashMap

/**
 * 组对象
 */
class AppGroup : BaseBean() {



    var isSelect: Boolean = false
    /**
     * Extra seconds added on top of recorded usage, so callers can count time not yet present in
     * the statistics.
     */
    var temUseSeconds: Int = 0//本次需要用的时间，单位秒，用于计算
    var packageNames :java.util.ArrayList<String> = ArrayList() //pkg集合
    /**
     * Defaults to the creation time in milliseconds as a string, so groups created in the same
     * millisecond share an id.
     */
    var modeID : String = System.currentTimeMillis().toString() //模式id
    var appName : String = ""           //名称
    var index : String = ""          //排序
    var icon : String? = "null" //模式icon
    var currentLimitPeriod : LimitPeriod = LimitPeriod()//当前正在使用的时间段
    var enableUseMinute : Int = 30    //可用时长，单位分钟
    /**
     * Display text kept separately from enableUseMinute; nothing shown here updates it when the
     * minute value changes.
     */
    var enableUseTimeString : String = "30分钟"//可用时长
    var allowTimePeriods : ArrayList<AllowTimePeriod> = arrayListOf(AllowTimePeriod())//当前的限制时段
    /**
     * Derived on every read, e.g. the default 30 minutes gives 1800 seconds.
     */
    private val enableUseSeconds : Int
        get() = enableUseMinute * 60 //可用时长，单位秒

    companion object{
        var map: HashMap<String, AppGroup> = HashMap()//记录组对象信息所需

    }




    /**
     * 获取当前使用的时长
     */

    private fun getUsedSeconds(): Long {
        val context = APP.defaultApp
        val mContext = APP.instance()
        val statisticsInfo = StatisticsInfo(mContext)

        val calendar = Calendar.getInstance()
        statisticsInfo.setUsageStatsList(calendar, 0, true, null)

        var totalTimeSeconds: Long = 0
        // Each entry's usedTimebyDay is divided by 1000 with integer division, e.g. 90500 becomes
        // 90 seconds.
        statisticsInfo.showList.forEach {
            if(packageNames.contains(it.packageName)){
                totalTimeSeconds += it.usedTimebyDay/1000
            }
        }



        return  totalTimeSeconds + temUseSeconds
    }

    fun getAllowPeriodsText(): String {
        val text = StringBuffer()
        allowTimePeriods.forEachIndexed { index, allowTimePeriod ->
            text.append(allowTimePeriod.limitPeriod.toString())
            allowTimePeriod.limitDate.forEachIndexed {i,item ->
                if(item){
                    text.append(dayOfWeekItems[i])
                    if(i != allowTimePeriod.limitDate.size-1){
                        text.append("、")
                    }
                }
            }
            // A newline goes between periods but not after the last one.
            if(index != allowTimePeriods.size-1){
                text.append("\n")
            }

        }
        return text.toString()
    }

    fun getWeekText(): String {
        val text = StringBuffer()
        // Day names from every period are concatenated, so a day enabled in two periods appears
        // twice; only substring membership matters to isCanUseTime.
        allowTimePeriods.forEach { allowTimePeriod ->
            allowTimePeriod.limitDate.forEachIndexed {i,item ->
                if(item){
                    text.append(dayOfWeekItems[i])
                    text.append("、")
                }
            }
        }
        return text.toString()
    }

    /**
     * 判断是否可用
     */
    fun isCanUseTime(): Boolean {


        val usedMinuter =  getUsedSeconds()/60

        // Usage of an unselected group is never limited.
        if(!isSelect){
            return true
        }

        //判断现在是否处以可用的周几
        val weekText = getWeekText()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        val today = when (calendar[Calendar.DAY_OF_WEEK]) {
            Calendar.SUNDAY -> "周日"
            Calendar.MONDAY -> "周一"
            Calendar.TUESDAY -> "周二"
            Calendar.WEDNESDAY -> "周三"
            Calendar.THURSDAY -> "周四"
            Calendar.FRIDAY -> "周五"
            Calendar.SATURDAY -> "周六"
            else -> ""
        }
        val weekBoolean  = weekText.contains(today)
        if(!weekBoolean){
            return false
        }


      // Usage equal to the budget still passes; for 30 minutes, 1800 seconds is allowed and 1801
      // is refused.
      if(getUsedSeconds() > enableUseSeconds){

          return false
      }




        //判断此时是不是在允许的时段内
        allowTimePeriods.forEach { allowTimePeriod ->
            allowTimePeriod.limitDate.forEachIndexed {i,item ->
                if(item){
                    val dayName = dayOfWeekItems[i]
                    val nowCalendar = Calendar.getInstance()
                    nowCalendar.timeInMillis = System.currentTimeMillis()
                    val currentDay = when (nowCalendar[Calendar.DAY_OF_WEEK]) {
                        Calendar.SUNDAY -> "周日"
                        Calendar.MONDAY -> "周一"
                        Calendar.TUESDAY -> "周二"
                        Calendar.WEDNESDAY -> "周三"
                        Calendar.THURSDAY -> "周四"
                        Calendar.FRIDAY -> "周五"
                        Calendar.SATURDAY -> "周六"
                        else -> ""
                    }

                    if(dayName == currentDay){
                        currentLimitPeriod = allowTimePeriod.limitPeriod

                        if(inTimeBetween(allowTimePeriod.limitPeriod)){
                            return true
                        }
                    }
                }
            }
        }




        // Reached when no period enabled for today contains the current time.
        return false
    }



    //判断当前时间是否位于给定的允许时段内
    private fun inTimeBetween(limitPeriod: LimitPeriod): Boolean {
        val to = limitPeriod.startTime
        val calendar = Calendar.getInstance()
        if (to < calendar[Calendar.HOUR_OF_DAY] * 60 + calendar[Calendar.MINUTE]) {
            val calendar2 = Calendar.getInstance()
            if (calendar2[Calendar.HOUR_OF_DAY] * 60 + calendar2[Calendar.MINUTE] < limitPeriod.endTime) {
                //24小时制
               return true

            }
        }
        return false
    }


    /**
     * 剩余时长
     */
    fun residueTime(): String {
        // Clamped at zero so an overspent budget shows 00:00:00; for example 1800 − 1000 gives 800
        // seconds, formatted as 00:13:20.
        val residueSeconds = (enableUseSeconds - getUsedSeconds()).coerceAtLeast(0L)
        return  String.format("%02d:%02d:%02d", residueSeconds / 3600L, residueSeconds % 3600L / 60L, residueSeconds % 60L)
    }

}
