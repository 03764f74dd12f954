/*
 * Binds one AppInformation row: an icon loaded by Glide without disk caching, the label, a
 * launch-count text, the formatted daily usage, and a progress bar scaled against the first row.
 * styleTime decides where the count comes from. In DAY style it is item.times. In any other style
 * it is the mLaunchCount field of UsageStats, read by reflection.
 */
package com.telnerix.call.module.appchart.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.telnerix.call.module.appchart.model.AppInformation
import com.telnerix.call.module.appchart.utils.StatisticsInfo
import com.telnerix.call.utils.DateFormatUtils
import com.telnerix.common.ext.setVisible
import com.zongjie.time.R
import java.lang.reflect.Field

class AppUseTimeAdapter(
    data: ArrayList<AppInformation>
) : BaseQuickAdapter<AppInformation, BaseViewHolder>(R.layout.item_app_time, data) {

    /**
     * Compared only against StatisticsInfo.DAY and starts at 0. setStyle and setStyleTime both
     * write it the same way.
     */
    private var styleTime = 0

    fun getStyleTime(): Int {
        return this.styleTime
    }

    fun setStyle(style: Int) {
        this.styleTime = style
    }
    fun setStyleTime(style: Int) {
        this.styleTime = style
    }

    override fun convert(helper: BaseViewHolder, item: AppInformation) {
        val logoView = helper.getView<ImageView>(R.id.iv_logo)
        val icon = item.icon
        Glide.with(context).load(icon).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(logoView)
        helper.setText(R.id.tv_name, item.label)
        val timesView = helper.getView<TextView>(R.id.tv_use_times)
        // In DAY style this count is the day's launches; other styles hide it (visibility call below).
        if (styleTime == StatisticsInfo.DAY) {
            timesView.text = "${item.times}次"
        } else {
            // The launch count is read from a hidden field of UsageStats
            val usageStats = item.usageStats
            // A NoSuchFieldException or NoSuchMethodException leaves launchCount at -1, so the
            // text then shows -1 with the count suffix.
            val launchCount = try {
                val declaredField: Field? = try {
                    usageStats.javaClass.getDeclaredField("mLaunchCount")
                } catch (e: NoSuchFieldException) {
                    e.printStackTrace()
                    null
                }
                if (declaredField == null) -1 else declaredField.get(usageStats) as Int
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
                -1
            }
            timesView.text = StringBuilder().append(
                launchCount
            ).append('次').toString()
        }
        // The count view is visible only in DAY style (setVisible(true) hides).
        timesView.setVisible(styleTime != StatisticsInfo.DAY)

        // Sets the formatted duration first; the branch below may overwrite it for rows that round
        // to zero.
        DateFormatUtils.run {
            helper.setText(R.id.tv_time, formatDuration(item.usedTimebyDay))
        }
        val pro = helper.getView<LinearProgressIndicator>(R.id.progressBar)
        // Each bar is the row's usedTimebyDay as a percentage of data[0]'s, truncated, so row 0 is
        // always full. With 7,200,000 ms at the top, a row of 1,800,000 ms gives 25.
        if (helper.layoutPosition == 0) {
            pro.progress = 100
        } else {
            pro.progress = ((item.usedTimebyDay.toFloat() / data[0].usedTimebyDay) * 100).toInt()
            // A share under 1% truncates to 0. It is raised to 1 so a sliver shows, and the time
            // text is replaced with the fixed under-one-minute label.
            if (pro.progress == 0) {
                pro.progress = 1
                helper.setText(R.id.tv_time, "<1分钟")
            }
        }
    }
}
