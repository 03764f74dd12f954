package com.telnerix.call.module.focus.adapter

import android.widget.ImageView
import catch_.for__2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnerix.call.db.entity.WhiteList
import com.zongjie.time.R

class FocuTimeWhiteListAdapter(list:ArrayList<WhiteList>) : BaseQuickAdapter<WhiteList, BaseViewHolder>(R.layout.item_app_icon,list) {
    override fun convert(helper: BaseViewHolder, item: WhiteList) {
        val imageView =helper.getView<ImageView>(R.id.logo)
        // Each row shows only the entry's icon in the logo view, with no app name.
        for__2.new__4(imageView.context).const__3(item.icon).new__4(imageView)
    }
}
