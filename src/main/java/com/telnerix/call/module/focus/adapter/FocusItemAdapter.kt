/*
 * Fills one focus-session row with its title, its start–end period formatted by
 * DateFormatUtils.defaultDateFormat, its length in whole minutes and a completed or interrupted
 * state.
 */
package com.telnerix.call.module.focus.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnerix.call.db.entity.FocusTimeBean
import com.telnerix.call.utils.DateFormatUtils
import com.zongjie.time.R
import java.util.Date

class FocusItemAdapter (data: MutableList<FocusTimeBean>) : BaseQuickAdapter<FocusTimeBean,BaseViewHolder>(R.layout.item_focus, data) {
    override fun convert(helper: BaseViewHolder, item: FocusTimeBean) {
        helper.setText(R.id.tv_focus_title,item.focusTimeTitle)
        val simpleDateFormat = DateFormatUtils.defaultDateFormat
        helper.getView<TextView>(R.id.tv_start_time).text = "时段："+ simpleDateFormat.format(Date(item.startTime)) + "--" + simpleDateFormat.format(Date(item.endTime))
        val tv_time_long = helper.getView<TextView>(R.id.tv_time_long)
        // Integer division drops partial minutes. For example, 150000 ms / 60000 gives 2, and
        // 59999 ms gives 0, which shows the under-one-minute text.
        val time = (item.endTime - item.startTime)/(1000*60)
        if (time < 1){
            tv_time_long.text = "时长:小于1分钟"
        }else{
            tv_time_long.text = "时长:"+time+"分钟"
        }

        val tv_state = helper.getView<TextView>(R.id.tv_state)
        // Completed sessions are shown as gray 完成, and all others as red 中断.
        if (item.isComplete){
            tv_state.setTextColor(Color.GRAY)
            tv_state.text = "完成"
        }else{
            tv_state.setTextColor(Color.RED)
            tv_state.text = "中断"
        }

    }
}
