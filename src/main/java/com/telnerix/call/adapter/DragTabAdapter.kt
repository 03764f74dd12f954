/*
 * Renders a list of draggable tabs, each a label plus an icon, and DraggableModule lets the user
 * reorder them by dragging. The icon is chosen by matching the label against four tab-name string
 * resources.
 */
package com.telnerix.call.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zongjie.time.R

class DragTabAdapter(list: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_app_drag, list), DraggableModule {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_name,item)
        var logo = holder.getView<ImageView>(R.id.logo)
        // Labels are compared with the localized resource strings, so items must hold exactly
        // those texts. A label that matches none of the four starts no icon load.
        if (item ==context.getString(R.string.tab_value1)){
            Glide.with(context).load(R.drawable.ic_clock_vector).into(logo)
        }else if(item ==context.getString(R.string.tab_value2)){
            Glide.with(context).load(R.mipmap.lab_app).into(logo)
        }else if(item ==context.getString(R.string.tab_value3)){
            Glide.with(context).load(R.mipmap.icon_chart).into(logo)
        }else if(item ==context.getString(R.string.tab_value4)){
            Glide.with(context).load(R.mipmap.icon_mine).into(logo)
        }
    }
}
