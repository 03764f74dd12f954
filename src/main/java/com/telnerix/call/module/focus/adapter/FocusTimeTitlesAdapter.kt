/*
 * Lists focus-time title strings. DraggableModule lets rows be reordered by dragging, and the
 * delete view is registered for child clicks.
 */
package com.telnerix.call.module.focus.adapter

import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zongjie.time.R

class FocusTimeTitlesAdapter(data: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_focus_time_title, data), DraggableModule {

    init {
        // Registering R.id.delete is what makes the host's child-click listener receive taps on
        // that view.
        addChildClickViewIds(R.id.delete)
    }
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tvTitle,item)
    }
}
