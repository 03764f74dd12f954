/*
 * Shows seven weekday checkboxes for a list of booleans. The label comes from the row's position,
 * not from the item: position 0 is Monday through position 6 is Sunday. The checkbox shows the
 * boolean, and its taps go to the child-click listener.
 */
package com.telnerix.call.module.app.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zongjie.time.R

class LimitDateAdapter(data: ArrayList<Boolean>) : BaseQuickAdapter<Boolean, BaseViewHolder>(R.layout.item_week_select, data) {

    init {
        addChildClickViewIds(R.id.cb)
    }

    private fun getWeeKText(helper: BaseViewHolder): String {
        val weekKText: String
        // Any position past 6 gets an empty label, so only a list of length seven lines up with
        // the week.
        when (helper.layoutPosition) {
            0 -> {
                weekKText = "周一"
            }
            1 -> {
                weekKText = "周二"
            }
            2 -> {
                weekKText = "周三"
            }
            3 -> {
                weekKText = "周四"
            }
            4 -> {
                weekKText = "周五"
            }
            5 -> {
                weekKText = "周六"
            }
            6 -> {
                weekKText = "周日"
            }
            else -> weekKText = ""
        }
        return weekKText
    }

    override fun convert(helper: BaseViewHolder, item: Boolean) {
        helper.setText(R.id.tvWeek, getWeeKText(helper))
        helper.getView<CheckBox>(R.id.cb).isChecked = item
    }
}
