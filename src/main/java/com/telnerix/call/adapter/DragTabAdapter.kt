package com.telnerix.call.adapter

import android.widget.ImageView
import b.try__2
import catch_.for__2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zongjie.time.R

class DragTabAdapter(list: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_app_drag, list), try__2 {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_name,item)
        var logo = holder.getView<ImageView>(R.id.logo)
        // Items are matched against the tab_value strings of the current locale, so entries must
        // come from those resources. An unmatched name sets no image, and a recycled view keeps
        // its old one.
        if (item ==context.getString(R.string.tab_value1)){
            for__2.new__4(context).class__3(R.drawable.ic_clock_vector).new__4(logo)
        }else if(item ==context.getString(R.string.tab_value2)){
            for__2.new__4(context).class__3(R.mipmap.lab_app).new__4(logo)
        }else if(item ==context.getString(R.string.tab_value3)){
            for__2.new__4(context).class__3(R.mipmap.icon_chart).new__4(logo)
        }else if(item ==context.getString(R.string.tab_value4)){
            for__2.new__4(context).class__3(R.mipmap.icon_mine).new__4(logo)
        }
    }
}
