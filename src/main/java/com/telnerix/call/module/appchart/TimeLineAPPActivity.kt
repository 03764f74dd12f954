/*
 * Builds a horizontal timeline of app usage for today. initUi attaches the adapter and calls
 * loadData, which shows a loading dialog and gathers usage figures through StatisticsInfo on a
 * background thread. It then buckets each app by the HH:mm of its last use into TimeLineBean
 * entries. The LinkedHashMap keeps the buckets in first-seen order, and they are then appended on
 * the main thread to the same list that timeLineAdapter was built on.
 */
package com.telnerix.call.module.appchart

import android.content.Intent
import android.text.format.DateFormat
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnerix.call.databinding.ActivityTimeLineAppBinding
import com.telnerix.call.module.appchart.adapter.TimeLineAppAdapter
import com.telnerix.call.module.appchart.model.AppInformation
import com.telnerix.call.module.appchart.model.TimeLineBean
import com.telnerix.call.module.appchart.utils.StatisticsInfo
import com.telnerix.call.utils.LoadingDialog
import com.telnerix.common.base.activity.BaseActivity
import com.telnerix.common.ext.runAsync
import com.telnerix.common.ext.runOnMain
import java.util.Calendar
import java.util.LinkedHashMap

class TimeLineAPPActivity : BaseActivity<ActivityTimeLineAppBinding>() {
    val loading by lazy {
        LoadingDialog(this)
    }
    /**
     * Built on the list field; the lazy delegate creates it on first access in initUi, so list
     * must hold the ArrayList that loadData later fills.
     */
    val timeLineAdapter by lazy {
        TimeLineAppAdapter(list)
    }

    var showList = ArrayList<AppInformation>()

    var list = ArrayList<TimeLineBean>()

    /**
     * The defaults ask for today's figures in DAY style, and the only caller shown uses all of
     * them.
     */
    private fun loadData(calendar: Calendar = Calendar.getInstance(), style: Int = StatisticsInfo.DAY, isToday: Boolean = true) {
        loading.show()
        runAsync {
            val statisticsInfo = StatisticsInfo(this@TimeLineAPPActivity)
            statisticsInfo.setUsageStatsList(calendar, style, isToday
            ) { _: Long, _: Long ->
                runOnMain {
                    StatisticsInfo.DAY
                }
            }
            // Read after setUsageStatsList returns, on the same background thread, so the apps it
            // picked are ready.
            showList = statisticsInfo.showList!!
            // Group the used apps by the minute they were last used
            val timeMap = LinkedHashMap<String, TimeLineBean>()
            showList.forEach {
                // DateFormat formats in the default time zone. Apps last used at 14:05:10 and
                // 14:05:50 both get key "14:05" and share one bean, while 14:06 starts a new one.
                val simpleDateFormat = DateFormat.format("HH:mm", it.usageStats.lastTimeUsed).toString()
                val bean = timeMap[simpleDateFormat]
                if (bean == null) {
                    val itemBean = TimeLineBean()
                    itemBean.timeMinute = simpleDateFormat
                    // UsageStats first and last timestamps bound its stats window. Spans add up
                    // per bucket: 90,000 ms plus 30,000 ms gives 120,000, which the row shows as 2
                    // minutes.
                    itemBean.timestampLong = it.usageStats.lastTimeStamp - it.usageStats.firstTimeStamp
                    itemBean.packNames = it.packageName.toString()
                    timeMap[simpleDateFormat] = itemBean
                } else {
                    var timestampLong = bean.timestampLong
                    timestampLong += (it.usageStats.lastTimeStamp - it.usageStats.firstTimeStamp)
                    bean.timestampLong = timestampLong
                    // Gives a comma-joined string such as "a.b,c.d", which TimeLineAppAdapter
                    // splits back into one icon per package.
                    bean.packNames += ("," + it.packageName)
                }
            }
            // The list, the dialog and the adapter are touched only on the main thread.
            runOnMain {
                // Walks the buckets in insertion order, which follows the order of showList.
                for (mutableEntry in timeMap) {
                    list.add(mutableEntry.value)
                }
                // When dialog is null, the safe call skips the dismiss.
                loading.dialog?.dismiss()
                timeLineAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun initIntent(intent: Intent) {
        initToolbar(binding.layoutTitle.toolbar, "使用时间")
    }

    override fun initUi() {
        binding.rvTimeLine.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = timeLineAdapter
        }
        loadData()
    }

    override fun observerOnUi() {

    }

    override fun uiInteraction() {

    }
}
