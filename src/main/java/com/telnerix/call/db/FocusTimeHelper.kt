/*
 * Reads and writes focus_time rows through appDb.focusTimeDao. It checks how many rows carry
 * today's date against a free allowance of two and rolls a date range up into minutes per day.
 * Date-range work needs API 26 because it uses java.time.
 */
package com.telnerix.call.db

import android.os.Build
import androidx.annotation.RequiresApi
import com.telnerix.call.db.entity.FocusTimeBean
import com.telnerix.call.utils.DateFormatUtils
import com.telnerix.call.utils.DateUtils
import java.time.LocalDate
import java.time.ZoneId

object FocusTimeHelper {
    const val freeUnLockCount = 2

    fun insert(t: FocusTimeBean) =
        appDb.focusTimeDao.insert(t)

    fun isCanUnLockTarget(): Boolean {
        // True while today has 0, 1 or 2 rows, and false from 3 on.
        return appDb.focusTimeDao.query(DateUtils.today()).size <= freeUnLockCount
    }

    fun unLockCount(): Int {
        // Clamped at zero, so 3 rows today gives 2 - 3 = -1 and returns 0.
        val currenr = freeUnLockCount - appDb.focusTimeDao.query(DateUtils.today()).size
        return if (currenr < 0) 0 else currenr
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun queryDateRangFocus(date: Pair<LocalDate, LocalDate>): List<Pair<String, Int>> {
        // Keys keep the order of the query, which sorts by startTime. A day with no rows is left
        // out rather than given 0, so two sessions of 25 and 30 minutes on one date give (date,
        // 55).
        return queryDateRang(date).groupBy {
            it.date
        }.mapValues {
            it.value.sumOf { sum -> sum.limitTimeMinute }
        }.toList()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun queryDateRang(date: Pair<LocalDate, LocalDate>): List<FocusTimeBean> {
        // Both bounds are UTC midnight, so the range (d1, d2) keeps only sessions that start on or
        // after d1 00:00 UTC and end by d2 00:00 UTC. Sessions on d2 itself are excluded.
        val (start, end) = date
        val simpleDateFormat = DateFormatUtils.dateFormat
        return appDb.focusTimeDao.queryDateRang(
            start.atStartOfDay().atZone(ZoneId.of("UTC")).toInstant().toEpochMilli(),
            end.atStartOfDay().atZone(ZoneId.of("UTC")).toInstant().toEpochMilli()
        )
    }

    fun getCountDownTarget() = appDb.focusTimeDao.getAll()

    /** 专注时可以打开的白名单应用 */
    fun getAllWhiteList() = ArrayList(appDb.whiteListDao.getAll())
}
