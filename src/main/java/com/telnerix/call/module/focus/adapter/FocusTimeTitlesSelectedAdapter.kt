/*
 * Shows focus-time titles where the last row acts differently from the rest. Only the last row
 * shows its title text; the other rows show an edit icon and are marked selected when their title
 * equals selectedFocusTimeTitle of the first stored focus-time config.
 */
package com.telnerix.call.module.focus.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnerix.call.db.appDb
import com.telnerix.common.ext.setVisible
import com.zongjie.time.R

class FocusTimeTitlesSelectedAdapter(data: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_selected_focus_time_title, data) {

    init {
        addChildClickViewIds(R.id.delete)
    }
    override fun convert(helper: BaseViewHolder, item: String) {
        val lastPosition = data.size -1 //最后一个位置
        val itemPosition = helper.layoutPosition
        helper.setText(R.id.tvTitle,item)
        if (lastPosition != itemPosition) {
            // The database is read on every bind, and getAll()[0] needs at least one config row to
            // exist.
            helper.itemView.isSelected = item == appDb.focusTimeConfigDao.getAll()[0].selectedFocusTimeTitle
        }

        // Example with 3 items: positions 0 and 1 show the edit icon and not the title, while
        // position 2 shows the title and not the icon.
        helper.getView<TextView>(R.id.tvTitle).setVisible(lastPosition == itemPosition)
        helper.getView<ImageView>(R.id.ivEdit).setVisible(!(lastPosition == itemPosition))
    }
}
