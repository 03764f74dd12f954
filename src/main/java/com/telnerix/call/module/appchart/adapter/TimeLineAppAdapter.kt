/*
 * Binds one timeline bucket: its total span in minutes, its HH:mm label, and a nested vertical
 * list of app icons. The icons come from the bucket's comma-joined package names, handed to
 * TimeLineAppLogoAdapter.
 */
package com.telnerix.call.module.appchart.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnerix.call.module.appchart.model.TimeLineBean
import com.zongjie.time.R

class TimeLineAppAdapter(
    data: ArrayList<TimeLineBean>
) : BaseQuickAdapter<TimeLineBean, BaseViewHolder>(R.layout.item_time_line_app, data) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: TimeLineBean) {
        // This gives whole minutes from milliseconds, truncated: 120,000 gives 2, and anything
        // under 60,000 gives 0.
        val minutes =  item.timestampLong / (1000 * 60)
        // Any span under 60,000 ms, such as 59,999, reaches this branch and shows fixed text
        // instead of a number.
        if (minutes < 1){
            helper.setText(R.id.tv_time_long,  "小于1分钟")
        }else{
            helper.setText(R.id.tv_time_long, minutes.toString() + "分钟")
        }

        helper.setText(R.id.tv_time, item.timeMinute)
        val vRv  = helper.getView<RecyclerView>(R.id.rv_icon)
        vRv.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
        }
        // "a.b,c.d" splits into two names, each becoming one icon row; an empty packNames splits
        // into a single empty name.
        val list = item.packNames.split(",")
        val validIcon = ArrayList<String>(list)
        // A fresh layout manager and logo adapter are set on every bind, so a recycled row never
        // keeps the icons of another bucket.
        vRv.adapter =TimeLineAppLogoAdapter(validIcon)
    }

}
