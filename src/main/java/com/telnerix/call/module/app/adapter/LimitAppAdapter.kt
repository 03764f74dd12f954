/*
 * Shows each app group as a card with its allowed duration, allowed periods, time used today, an
 * on/off switch and a horizontal row of app icons. convert fills one card per group, and
 * getTimeUsed adds up today's usage for the group's packages. Clicks on the switch go to the
 * adapter's child-click listener. Clicks on the icon row are passed on as a click on the whole
 * card.
 */
package com.telnerix.call.module.app.adapter

import android.widget.Switch
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnerix.call.adapter.AppLogoAdapter
import com.telnerix.call.model.APPBean
import com.telnerix.call.model.AppGroup
import com.telnerix.call.module.appchart.utils.StatisticsInfo
import com.telnerix.call.utils.AppIconResolver
import com.telnerix.call.utils.DateFormatUtils
import com.telnerix.common.ext.trackView
import com.zongjie.time.R
import java.util.Calendar

class LimitAppAdapter(data: MutableList<AppGroup>) : BaseQuickAdapter<AppGroup, BaseViewHolder>(R.layout.item_has_select_app, data) {

    init {
        // This registers the switch as a child view, so the host's item-child-click listener gets
        // its taps and can toggle the group's isSelect.
        addChildClickViewIds(R.id.sw)
    }

    override fun convert(helper: BaseViewHolder, item: AppGroup) {
        helper.setText(
            R.id.tv_time_info,
            "可用时长：" + item.enableUseTimeString
        )

        helper.setText(
            R.id.tv_time,
            "可用时段：" + "\n" + item.getAllowPeriodsText()
        )

        helper.setText(
            R.id.tv_time_used,
            "已用时长：" + getTimeUsed(item)
        )
        // The switch is set on every bind because recycled views keep the checked state of the
        // card they showed last.
        helper.getView<Switch>(R.id.sw).isChecked = item.isSelect

        val rv = helper.getView<RecyclerView>(R.id.rv)
        // A new horizontal layout manager and icon adapter are built for every bind, so a recycled
        // card never shows another group's icons.
        val linearLayoutManager = LinearLayoutManager(rv.context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rv.layoutManager = linearLayoutManager
        val appList: MutableList<APPBean> = mutableListOf()
        // A package is skipped if its name is empty or the app name lookup returns empty, so
        // uninstalled packages leave no gap in the icon row.
        item.packageNames?.forEach {
            if (it.isNotEmpty()) {
                //根据包名获取AppName
                val appName = AppUtils.getAppName(it)
                if (appName.isNotEmpty()) {
                    // The icon is looked up by the app's display name, not by its package name.
                    val drawable = AppIconResolver.resolveIcon(appName)
                    appList.add(APPBean(it, appName, drawable))
                }
            }
        }
        rv.adapter = AppLogoAdapter(appList)
        // This forwards a tap on the icon strip to the card, so the strip does not swallow the
        // card's click.
        rv.setOnClickListener { helper.itemView.performClick() }
        helper.itemView.trackView()

    }


    /**
     * Builds a new StatisticsInfo for today on every call and adds usedTimebyDay over the entries
     * whose package is in the group. With a null item or null packageNames nothing matches, so the
     * result is the formatted zero. Any exception gives the error text instead.
     */
    private fun getTimeUsed(item: AppGroup?): String {
        try {
            val today = Calendar.getInstance()
            val manager = StatisticsInfo(context)
            manager.setUsageStatsList(today, 0, true)
            var timeUsed = 0L
            for (information in manager.showList) {
                val isContain = item?.packageNames?.contains(information.packageName) ?: false
                if (isContain) {
                    timeUsed += information.usedTimebyDay
                }
            }
        return DateFormatUtils.formatDuration(timeUsed)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "出错了！"
    }

}
