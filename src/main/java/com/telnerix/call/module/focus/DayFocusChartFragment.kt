/*
 * Shows one day's focus sessions as a list under a header that gives completed and interrupted
 * counts. A calendar above the list picks the day. Selecting a date formats it as yyyy-MM-dd and
 * reloads the list from focusTimeDao for that date. The calendar is marked once at start, with
 * per-date minute totals built from the target and focus tables. initView must run before
 * loadData, because loadData writes to header views that initView assigns.
 */
package com.telnerix.call.module.focus

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.telnerix.call.databinding.FragmentFocusDayChartBinding
import com.telnerix.call.db.appDb
import com.telnerix.call.db.entity.FocusTimeBean
import com.telnerix.call.module.focus.adapter.FocusItemAdapter
import com.telnerix.call.utils.DateUtils
import com.telnerix.call.utils.EventTracker
import com.telnerix.common.base.fragment.BaseBindingFragment
import com.telnerix.common.ext.showToast
import com.zongjie.time.R
import java.text.SimpleDateFormat
import java.util.Date

class DayFocusChartFragment : BaseBindingFragment<FragmentFocusDayChartBinding>() {


    /**
     * These views live in the adapter header inflated in initView, and loadData writes to them on
     * every call.
     */
    lateinit var tv_success: TextView
    lateinit var tv_fail: TextView
    /**
     * loadData replaces this list on each call. The lazy adapter starts with the initial empty
     * list and then receives each new list through setNewInstance.
     */
    var list: ArrayList<FocusTimeBean> = arrayListOf()
    val adapter: FocusItemAdapter by lazy {
        FocusItemAdapter(list)
    }

    override fun viewCreated(binding: FragmentFocusDayChartBinding) {

        initView(binding)

        // With no argument, this loads today's sessions by using DateUtils.today().
        loadData()
        EventTracker.logEvent(
            requireActivity(),
            "FocusChartFragment", mapOf(
                "FocusChartFragment" to "FocusChartFragment"
            )
        )
    }

    private fun initView(binding: FragmentFocusDayChartBinding) {
        with(binding) {
            currentDayLayout.setOnClickListener {
                calendarView.scrollToCurrent()
            }

            with(calendarView) {
                currentDayText.text = curDay.toString()
                monthDayText.text = "${curMonth}月${curDay}日"

                // Dates before 2021-01-01 or after today are out of range and go to
                // onCalendarOutOfRange instead of onCalendarSelect.
                setRange(2021, 1, 1, curYear, curMonth, curDay)
                setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                    override fun onCalendarOutOfRange(calendar: Calendar) {
                        showToast("未来日期不能查看")
                    }

                    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                        lunarText.visibility = View.VISIBLE
                        yearText.visibility = View.VISIBLE
                        lunarText.text = calendar.lunar
                        yearText.text = calendar.year.toString()
                        monthDayText.text = "${calendar.month}月${calendar.day}日"
                        // scheme holds the minute total that setSchemeDate wrote for that date, so
                        // only marked dates show the toast.
                        if (!calendar.scheme.isNullOrEmpty()) {
                            showToast("当天专注" + calendar.scheme + "分钟")
                        }
                        val date = Date(calendar.toCalendar().timeInMillis)
                        // The yyyy-MM-dd text is used as the key that focusTimeDao.query matches
                        // against.
                        val getDate = SimpleDateFormat("yyyy-MM-dd").format(date)
                        Log.d("DateUtil", "getCurrentDateByTimeMillis: $getDate")
                        loadData(getDate)
                    }
                })
                // After a year change, the month-day text shows only the year until a date is
                // selected again.
                setOnYearChangeListener { year -> monthDayText.text = year.toString() }
            }

            val recyclerView = recyclerView
            recyclerView?.layoutManager = LinearLayoutManager(requireActivity())
            recyclerView?.adapter = adapter


            // The header is inflated without a parent and attached through addHeaderView, so
            // tv_success and tv_fail are not part of the fragment's own layout.
            val inflate = layoutInflater.inflate(R.layout.layout_focus_time, null, false)
            tv_success = inflate.findViewById<TextView>(R.id.tv_success)!!
            tv_fail = inflate.findViewById<TextView>(R.id.tv_fail)!!
            adapter.addHeaderView(inflate)

            // The calendar marks are built once here, so sessions saved later appear only when the
            // fragment is created again.
            setSchemeDate(this)
        }

    }

    private fun loadData(
        getCurrentDateByTimeMillis: String = DateUtils.today()
    ) {
        list = appDb.focusTimeDao.query(getCurrentDateByTimeMillis) as ArrayList<FocusTimeBean>
        // The list is reversed in place, so the adapter shows the rows in the opposite order to
        // the one the query returned.
        list.reverse()
        adapter.setNewInstance(list)
        var success = 0
        var fail = 0
        var success_useTime = 0
        list.forEach {
            if (it.isComplete) {
                success++
                val use = (it.endTime - it.startTime).toInt()
                // Durations are endTime minus startTime, summed in milliseconds, and only
                // completed sessions count toward the total.
                success_useTime += use
            } else {
                fail++
                val use = (it.endTime - it.startTime).toInt()
            }
        }
        // Integer division turns milliseconds into whole minutes, so 150000 ms shows as 2 minutes.
        tv_success.text = "完成:${success}次(${success_useTime / (60 * 1000)}分钟)"

        tv_fail.text = "中断:${fail}次"
    }

    /**
     * 日历标记
     */
    private fun setSchemeDate(binding: FragmentFocusDayChartBinding) {
        val map: MutableMap<String, Calendar> = LinkedHashMap()

        // This counts records per date key across both tables. A new date starts at 1 and each
        // further record adds 1, so two targets and one session on the same date give 3.
        val dateMap = mutableMapOf<String, Int>()
        //专注目标
        val appFocusTargetList = appDb.targetModelDao.getAll()
        appFocusTargetList
            .forEach {
                var t = dateMap[it.date]
                if (t != null && t == 0) {
                    dateMap[it.date] = 1
                } else {
                    dateMap[it.date] = t?.plus(1) ?: 1
                }
            }

        //专注
        val appFocusList = appDb.focusTimeDao.getAll()
        appFocusList
            .forEach {
                var t = dateMap[it.date]
                if (t != null && t == 0) {
                    dateMap[it.date] = 1
                } else {
                    dateMap[it.date] = t?.plus(1) ?: 1
                }
            }

        dateMap.forEach { target ->
            val totalTimes = getDateUseTime(target)

            // The key is split on "-" into year, month and day, and each part is parsed as an Int;
            // a part that is not numeric throws NumberFormatException.
            val date = target.key.split("-")
            val dataType = target.value
            val color: String = "#%06X".format(
                0xFF0000 or
                    (Math.max(0, (255 - dataType)) shl 16) or
                    (Math.max(0, (65535 - dataType)) shl 8) or
                    Math.max(0, (16777215 - dataType))
            )
            // The mark text is the total in whole minutes, so 90000 ms gives "1", and a date that
            // has only target records gets "0".
            val schemeCalendar = getSchemeCalendar(
                date[0].toInt(),
                date[1].toInt(),
                date[2].toInt(),
                -12526811,
                (totalTimes / 1000 / 60).toString()
            )
            schemeCalendar?.let {
                // Marks are keyed by the Calendar's toString, which is the form setSchemeDate
                // takes for its map.
                map[it.toString()] = it
            }
        }

        binding.calendarView.setSchemeDate(map)
    }

    /**
     * Sums endTime minus startTime over every session for the date, both completed and interrupted
     * ones. This differs from the header total, which counts only completed sessions.
     */
    private fun getDateUseTime(target: Map.Entry<String, Int>): Int {
        val dataCommitBeans: List<FocusTimeBean> =
            appDb.focusTimeDao.query(target.key)
        var totalTimes = 0
        for (i in dataCommitBeans.indices) {
            val use = (dataCommitBeans[i].endTime - dataCommitBeans[i].startTime).toInt()
            totalTimes += use
        }
        return totalTimes
    }


    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        color: Int,
        text: String
    ): Calendar {
        // The scheme text becomes the date's mark, and onCalendarSelect later reads it back for
        // the toast.
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color //如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text

        return calendar
    }
}
