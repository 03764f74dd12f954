/*
 * Shows how much time each installed app was used over a day, week, month or year: a pie chart of
 * the top apps and a list under it, after checking that usage-access permission is granted. The
 * flow is lazyLoadData or a toolbar item calling loadData, which queries StatisticsInfo on a
 * background thread. loadData then switches to the UI thread to set the date label, call
 * setPieData and hand showList to the adapter. showList and totaltime are the state shared between
 * the query and the drawing code. Permission handling spans checkStatAccess, onResume and
 * onActivityResult, which re-prompt, show the retry button or reload.
 */
package com.telnerix.call.module.appchart

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.telnerix.call.databinding.FragmentChartBinding
import com.telnerix.call.ext.showConfirmDialog
import com.telnerix.call.module.appchart.adapter.AppUseTimeAdapter
import com.telnerix.call.module.appchart.ext.getSchemeCalendar
import com.telnerix.call.module.appchart.ext.init
import com.telnerix.call.module.appchart.ext.recentSevenDays
import com.telnerix.call.module.appchart.model.AppInformation
import com.telnerix.call.module.appchart.utils.PaletteUtils
import com.telnerix.call.module.appchart.utils.StatisticsInfo
import com.telnerix.call.utils.LoadingDialog
import com.telnerix.call.utils.formatDate
import com.telnerix.call.utils.formatDuration
import com.telnerix.common.base.fragment.BaseLazyBindingFragment
import com.telnerix.common.ext.gone
import com.telnerix.common.ext.io
import com.telnerix.common.ext.observeEvent
import com.telnerix.common.ext.toast
import com.telnerix.common.ext.ui
import com.telnerix.common.utils.SpHelper
import com.zongjie.time.R

import java.text.SimpleDateFormat
import java.util.Date

import navigation.openActivity

/**
 * Fragment that pairs a usage pie chart with a per-app list; it loads nothing until permission is
 * granted, and each reload replaces showList and totaltime wholesale.
 */
class ChartFragment : BaseLazyBindingFragment<FragmentChartBinding>() {

    /**
     * Rows for both chart and list; loadData replaces it with the query result and setPieData then
     * cuts it to at most 50 entries.
     */
    var showList: ArrayList<AppInformation> = ArrayList()
    /**
     * Chart slices, rebuilt from scratch on every setPieData call.
     */
    var entries: ArrayList<PieEntry> = ArrayList()
    /**
     * Sum of usage from the last query; setPieData divides by it to get each slice's share.
     */
    private var totaltime: Long = 0
    var statisticsInfo: StatisticsInfo? = null
    /**
     * Lazy because requireActivity() only works once the fragment is attached.
     */
    val loading: LoadingDialog by lazy {
        LoadingDialog(requireActivity())
    }

    /**
     * 权限检测
     */
    private fun checkStatAccess() {
        // Only MODE_ALLOWED counts as granted, so a default or ignored mode also leads to the
        // prompt.
        val granted = checkAppOpsPermission(AppOpsManager.OPSTR_GET_USAGE_STATS)
        if (!granted) {
            requireActivity().showConfirmDialog(
                "请授予==【${getString(com.umeng.umzid.R.string.app_name)}】==》使用情况访问权限",
                "使用情况访问权限【必需】",
                {
                    // The request code lets onActivityResult recognise the return from the system
                    // usage-access screen and reload.
                    startActivityForResult(
                        Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS),
                        accessCode
                    )
                }) {
                // Records when the user declined; onResume compares against this time before
                // prompting again, and the visible button lets the user retry by hand.
                SpHelper.mmkv.putLong(
                    "setRefuseTime$TAG",
                    System.currentTimeMillis()
                )
                binding?.button?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 设置饼图
     */
    private fun initPieChart() {
        binding!!.chartPie.init()
    }

    /**
     * 设置列表属性
     */
    private fun initRv() {
        // Also called on each toolbar menu click, so this setup reruns every time.
        binding?.recyclerView?.layoutManager = LinearLayoutManager(getActivity())
        binding?.recyclerView?.addItemDecoration(DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL))
        binding?.recyclerView?.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val timeInMillis = java.util.Calendar.getInstance().timeInMillis
            val bean = showList[position]
            requireActivity().openActivity(
                BarChartForAppActivity::class,
                bundleOf(
                    "packageName" to bean.packageName,
                    "lab" to bean.label,
                    "timeInMillis" to timeInMillis
                )
            )
        }
    }

    /**
     * 通过查询的时间加载使用情况
     */
    @SuppressLint("SimpleDateFormat")
    private fun loadData(
        date: java.util.Calendar = java.util.Calendar.getInstance(),
        style: Int = StatisticsInfo.DAY,
        isToday: Boolean = true
    ) {
        // Skips showing the dialog while the activity is finishing, since showing a dialog then is
        // not wanted.
        if (!requireActivity().isFinishing) loading.show()
        // The usage query runs off the main thread; every view change below is wrapped in ui to
        // return to the main thread.
        io {
            statisticsInfo = StatisticsInfo(requireActivity())
            // The callback gets the start and end times actually queried, which the date label
            // shows.
            statisticsInfo?.setUsageStatsList(date, style, isToday) { startTime, endTime ->
                ui {
                    // Only the day view keeps a chevron and a clickable label, because the date
                    // picker only offers single days.
                    when (style) {
                        StatisticsInfo.DAY -> {
                            binding?.dateText?.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.ic_chevron_right_vector
                                ),
                                null
                            )
                            binding?.dateText?.isClickable = true
                            adapter.setStyle(StatisticsInfo.DAY)
                            if (isToday) {
                                binding?.dateText?.text = "今天"
                            } else {
                                binding?.dateText?.text =
                                    "${startTime.formatDate()}->${endTime.formatDate()}"
                            }
                        }
                        // Month, and in the else branch week and year, use the WEEK row style,
                        // strip the chevron and disable the date picker.
                        StatisticsInfo.MONTH -> {

                            adapter.setStyle(StatisticsInfo.WEEK)

                            if (style == StatisticsInfo.YEAR) {
                                binding?.dateText?.text =
                                    "${startTime.formatDate()}->${endTime.formatDate()}"
                            } else {
                                val time1 =
                                    SimpleDateFormat("MM月dd").format(Date(startTime))
                                val time2 =
                                    SimpleDateFormat("MM月dd").format(Date(endTime))
                                binding?.dateText?.text = "$time1->$time2"
                            }
                            binding?.dateText?.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                null,
                                null
                            )
                            binding?.dateText?.isClickable = false
                        }
                        else -> {
                            // Year labels use formatDate for both ends; week labels show only
                            // month and day, e.g. "03月01->03月07".
                            adapter.setStyle(StatisticsInfo.WEEK)

                            if (style == StatisticsInfo.YEAR) {
                                binding?.dateText?.text =
                                    "${startTime.formatDate()}->${endTime.formatDate()}"
                            } else {
                                val time1 =
                                    SimpleDateFormat("MM月dd").format(Date(startTime))
                                val time2 =
                                    SimpleDateFormat("MM月dd").format(Date(endTime))
                                binding?.dateText?.text = "$time1->$time2"
                            }
                            binding?.dateText?.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                null,
                                null
                            )
                            binding?.dateText?.isClickable = false
                        }
                    }
                }
            }

            // Both values must be non-null after setUsageStatsList; the !! throws if the query
            // left either unset.
            showList = statisticsInfo?.showList!!
            totaltime = statisticsInfo?.totalTime!!
            // setPieData must run before setNewData, because it trims showList to 50 and the
            // adapter should get the trimmed list.
            ui {
                setPieData()
                if (!requireActivity().isFinishing) loading.dialog?.dismiss()
                adapter.setNewData(showList)
            }
        }
    }


    /**
     * 数据设置
     */
    fun setPieData() {
        // Center text is the total duration indented three spaces. The whole string is enlarged
        // 1.5x, and a trailing line break plus three spaces gets the blue color.
        val s = "   " + totaltime.formatDuration()
        val s1 = SpannableString(s)
        s1.setSpan(
            RelativeSizeSpan(1.15f), 0, s1.length,
            0
        )
        val s2 = s1.toString() + "\n   "
        val s3 = SpannableString(s2)
        s3.setSpan(RelativeSizeSpan(1.5f), 0, s3.length, 0)
        val color = Color.rgb(51, 181, 229)
        s3.setSpan(
            ForegroundColorSpan(color),
            s3.length - 3,
            s3.length,
            0
        )


        entries = ArrayList<PieEntry>()
        // i counts every row, so only the first six list positions can become their own slices.
        // Rows past six are summed into "other", and a skipped row among the first six is dropped,
        // not moved to other.
        var i = 0
        var other: Long = 0
        for (bean in showList) {
            i++
            if (i <= 6) {
                // Share as a fraction of totaltime. For example, usedTimebyDay 60000 with
                // totaltime 600000 gives 60/600000*1000 = 0.1, labelled "10.0%".
                val per = (bean.usedTimebyDay.toFloat() / 1000.toFloat()) / totaltime * 1000
                // Slices under 0.1% or without an icon are left out, since each slice needs an
                // icon bitmap.
                if (!(per >= 0.001) || bean.icon == null) continue
                try {
                    entries.add(
                        PieEntry(
                            (bean.usedTimebyDay.toFloat() / 1000.toFloat()),
                            "${"%.1f".format(per * 100)}%",
                            BitmapDrawable(
                                resources,
                                PaletteUtils.drawableToBitamp(bean.icon!!)
                            )
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Integer division, so each app beyond the sixth adds whole seconds only.
                other += (bean.usedTimebyDay / 1000)
            }
        }

        // The "other" slice only exists when there are more than six rows and they add up to at
        // least 0.1%; it uses the launcher icon.
        if (showList.size > 6) {
            if (other * 1.0 / totaltime * 1000 >= 0.001) {
                //添加其他
                val bitamp =
                    ContextCompat.getDrawable(requireActivity(), R.mipmap.ic_launcher)?.run {
                        PaletteUtils.drawableToBitamp(this)
                    }

                if (bitamp != null) entries.add(
                    PieEntry(
                        other.toFloat(),
                        "其他APP",
                        BitmapDrawable(resources, bitamp)
                    )
                )
            }
        }

        // One color per slice comes from its icon, with grey when none is found. The library
        // cycles through colors by index, so the extra template colors after these only show if
        // there are more slices than icon colors.
        val colorList = ArrayList<Int>()
        for (pieEntry in entries) {
            val drawable = pieEntry.icon
            val color1 = if (drawable != null) {

                PaletteUtils.getColor(drawable) ?: Color.GRAY
            } else Color.GRAY
            colorList.add(color1)
        }
        colorList.addAll(ColorTemplate.JOYFUL_COLORS.reversed())
        colorList.add(Color.rgb(51, 181, 229))

        // Values sit outside the slices on two-part lines. Part 1 is 0.1 and part 2 is 0.25 of the
        // radius, and part 1 starts at 80% of the radius.
        val pieDataSet = PieDataSet(entries, "").apply {
            selectionShift = 5f

            colors = colorList

            valueLinePart1Length = 0.1f
//                // 第二段折线的长度
            valueLinePart2Length = 0.25f
//                // 第一段折线的偏移角度
            valueLinePart1OffsetPercentage = 80f
//                // 设置数据显示的位置（默认在内部）
            yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
            setDrawValues(true) //设置是否绘制Value

        }
        //设置图表属性
        val pieData = PieData(pieDataSet)
        // With setUsePercentValues(true) below, values are drawn as percentages of the chart
        // total.
        val mPercentFormat = PercentFormatter()
        pieData.setValueFormatter(mPercentFormat)

        pieData.let { pieDataSet ->
            pieDataSet.getDataSets().forEach {
                it.calcMinMax()
            }
        }
        pieData.let { pieDataSet ->
            pieDataSet.getDataSets().forEach {
                it.calcMinMax()
            }
        }
        pieData.let { pieDataSet ->
            pieDataSet.getDataSets().forEach {
                it.calcMinMax()
            }
        }
        pieData.let { pieDataSet ->
            pieDataSet.getDataSets().forEach {
                it.calcMinMax()
            }
        }

        // invalidate redraws with the new data, and animateY then grows the slices in over 400 ms.
        binding?.chartPie?.run {
            data = pieData
            setDrawRoundedSlices(true)
            //设置是否显示扇形标签
            setDrawEntryLabels(true)
            setCenterText(s3)
            setCenterTextSize(11f)
//               设置是否显示用百分比表示
            setUsePercentValues(true)
            invalidate()


            animateY(400, Easing.EaseInOutQuad)
        }

        // Legend is turned off; the slice labels and icons identify each app.
        binding?.chartPie?.getLegend()?.run {


            this.verticalAlignment = Legend.LegendVerticalAlignment.TOP;
            this.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT;
            this.orientation = Legend.LegendOrientation.VERTICAL;
            this.setDrawInside(false);
            this.isEnabled = false //不显示下面颜色框
        }

        // Done after the chart is built, so the slices still come from the full list while the
        // adapter gets at most 50 rows.
        this.showList = ArrayList(showList.take(50))

    }

    /**
     * Date picker dialog limited to recent days. Picking a day reloads DAY usage for it and closes
     * the dialog.
     */
    private fun showDateView() {
        val selectSchemeMap = HashMap<String, Calendar>()
        val dateDialog =
            MaterialDialog(requireActivity(), ModalDialog).show {
                customView(
                    R.layout.layout_date_chart,
                    horizontalPadding = true,
                    scrollable = false
                )
                lifecycleOwner(requireActivity())
            }
        val customView = dateDialog.getCustomView()

        val tvCurrentDate: TextView = customView.findViewById<TextView>(R.id.tv_current_date)!!
        val calendarView: CalendarView = customView.findViewById<CalendarView>(R.id.calendarView)!!
        //初始化日历数据（此处应该动态生成）
        val calendars = recentSevenDays()
        // Lower bound of the selectable range is the calendar at index 6 of recentSevenDays(); the
        // upper bound is today.
        val startCalendar = calendars[6]

        calendarView.setRange(
            startCalendar.year,
            startCalendar.month,
            startCalendar.day,
            calendarView.curYear,
            calendarView.curMonth,
            calendarView.curDay
        )

        //通过TextView显示当前的日期
        tvCurrentDate.text = "${calendarView.curMonth}月${calendarView.curDay}日(今天)"

        //单独标记某天（背景色和文字颜色）

        for (i in recentSevenDays()) {
            // Each recent day is marked with an empty scheme; the map is keyed by the calendar's
            // string form.
            val calendar = getSchemeCalendar(i.year, i.month, i.day, "")
            if (calendar != null) {
                selectSchemeMap[calendar.toString()] = calendar
            }
        }

        //设置标记日期
        calendarView.setSchemeDate(selectSchemeMap)

        // Taps outside the range only show a toast and never load data.
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) {
                this@ChartFragment.toast("只能查看近七天的详细数据")
            }

            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                if (isClick) {
                    if (calendar != null) {
                        // Stored on the fragment; nothing in this class reads it back.
                        selectedCalendar = calendar

                        val calendar1 = calendar.toCalendar()

                        // isToday comes from whether the picked day is today, so the callback's
                        // label shows "今天" or the queried range.
                        loadData(
                            calendar1,
                            StatisticsInfo.DAY,
                            calendar.isCurrentDay
                        )
                    }

                    // Set at once so the label changes before the query ends; loadData's callback
                    // later rewrites dateText.
                    var text =
                        "${calendar?.month}月${calendar?.day}日"
                    if (calendar?.isCurrentDay == true) text = "今日"
                    tvCurrentDate.text = text
                    binding?.dateText?.text = text
                    // Only a real click (isClick) closes the dialog; a programmatic selection
                    // leaves it open.
                    dateDialog.cancel()
                }
            }
        })

    }


    /**
     * Called on first show and again after permission is granted, from onActivityResult or the
     * event observer. Without permission only the retry button is wired.
     */
    override fun lazyLoadData() {
        if (checkAppOpsPermission(AppOpsManager.OPSTR_GET_USAGE_STATS)) {
            //图表设置
            initPieChart()
            //设置列表
            initRv()
            //默认加载今天的数据
            loadData(java.util.Calendar.getInstance(), StatisticsInfo.DAY, true)

            // Draws the current showList straight away; loadData draws again once its background
            // query finishes.
            setPieData()
            adapter.setNewData(showList)
        }

        binding?.button?.setOnClickListener {
            checkStatAccess()
        }
    }

    /**
     * Wires the toolbar, the timeline link, the date label and the permission event; none of these
     * need permission to be set up.
     */
    override fun viewCreated(binding: FragmentChartBinding) {
        binding.toolbar.inflateMenu(R.menu.chart_menu)
        // Each item reloads from the current time with its own range style; returning true marks
        // the click as handled.
        binding.toolbar.setOnMenuItemClickListener {
            initRv()
            when (it.itemId) {
                R.id.item_day -> {
                    loadData(java.util.Calendar.getInstance(), StatisticsInfo.DAY, true)
                }
                R.id.item_week -> {
                    loadData(java.util.Calendar.getInstance(), StatisticsInfo.WEEK, true)
                }
                R.id.item_month -> {
                    loadData(java.util.Calendar.getInstance(), StatisticsInfo.MONTH, true)
                }
                R.id.item_year -> {
                    loadData(java.util.Calendar.getInstance(), StatisticsInfo.YEAR, true)
                }
            }
            true
        }
        //启动APP时间轴activity
        binding.timeLineText.setOnClickListener {
            // The "showList" extra holds the literal string "toJson", not the list.
            val bundle = bundleOf()
            bundle.putString("showList", "toJson")
            requireActivity().openActivity(TimeLineAPPActivity::class, bundle)
        }

        binding.dateText.setOnClickListener {
            showDateView()
        }

        binding.dateText.text = "今天"

        // Any sender of this event with true reloads the screen, the same as returning from
        // settings.
        observeEvent<Boolean>("ACTION_USAGE_ACCESS_SETTINGS") {
            if (it == true) {
                lazyLoadData()
            }
        }
    }


    /**
     * 权限检测属性
     */
    private val accessCode = 965
    /**
     * Last day picked in the date dialog.
     */
    var selectedCalendar: Calendar? = null

    /**
     * Lazy, so it is built with whatever list showList holds at first access; later data arrives
     * through setNewData.
     */
    val adapter: AppUseTimeAdapter by lazy { AppUseTimeAdapter(showList) }

    /**
     * Reloads only if permission is now granted; returning from settings without granting leaves
     * the button visible.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            accessCode -> {
                if (checkAppOpsPermission(AppOpsManager.OPSTR_GET_USAGE_STATS)) {
                    binding?.button?.run { this@run.gone() }
                    lazyLoadData()
                }
            }
        }
    }

    /**
     * Checked on every resume, because the user can change usage access in system settings at any
     * time.
     */
    override fun onResume() {
        super.onResume()
        //检测权限状态
        val granted = checkAppOpsPermission(AppOpsManager.OPSTR_GET_USAGE_STATS)

        if (granted) {
            binding?.button?.run { this@run.gone() }
        } else {
            // With no refusal stored, the default 0 makes the gap huge, so a first launch always
            // prompts.
            val delTime =
                System.currentTimeMillis() - SpHelper.mmkv.decodeLong("setRefuseTime$TAG", 0L)
            // 8.64e7 ms is one day, so the dialog returns only after two days; sooner, only the
            // retry button shows.
            if (delTime > 8.64e7.toLong() * 2) {
                checkStatAccess()
            } else {
                binding?.button?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 检测AppOps权限是否已授予
     */
    private fun checkAppOpsPermission(op: String): Boolean {
        // Checks this app's own uid and package, read from the package manager.
        val context: Context = requireActivity()
        return try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
            val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            appOpsManager.checkOpNoThrow(
                op,
                applicationInfo.uid,
                applicationInfo.packageName
            ) == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            // Any failure, such as a missing package entry, counts as not granted.
            e.printStackTrace()
            false
        }
    }

    companion object {
        /**
         * Stores the title in the arguments bundle under "title"; nothing in this class reads it.
         */
        fun newInstance(title: String): ChartFragment {
            val bundle = Bundle()
            bundle.putString("title", title)
            val fragment = ChartFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
