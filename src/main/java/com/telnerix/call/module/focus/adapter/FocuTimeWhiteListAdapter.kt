/*
 * Binds each WhiteList entry to an app-icon row, loading item.icon into the logo ImageView with
 * Glide. Nothing else in the row is set.
 */
package com.telnerix.call.module.focus.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnerix.call.db.entity.WhiteList
import com.zongjie.time.R

class FocuTimeWhiteListAdapter(list:ArrayList<WhiteList>) : BaseQuickAdapter<WhiteList, BaseViewHolder>(R.layout.item_app_icon,list) {
    override fun convert(helper: BaseViewHolder, item: WhiteList) {
        val imageView =helper.getView<ImageView>(R.id.logo)
        Glide.with(imageView.context).load(item.icon).into(imageView)
    }
}
