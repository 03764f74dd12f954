/*
 * Shows white-list entries with their name and icon. The delete view is registered as a
 * child-click target, so taps on it reach the adapter's child-click listener.
 */
package com.telnerix.call.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnerix.call.db.entity.WhiteList
import com.zongjie.time.R

class WhiteListAdapter(list: ArrayList<WhiteList>) :
    BaseQuickAdapter<WhiteList, BaseViewHolder>(R.layout.item_white_list,list) {

    init {
        addChildClickViewIds(R.id.delete)
    }
    override fun convert(holder: BaseViewHolder, item: WhiteList) {
        var logo = holder.getView<ImageView>(R.id.logo)
        // Glide is bound to the image view's own context, not the adapter's.
        Glide.with(logo.context).load(item.icon).into(logo)
        holder.setText(R.id.name,item.appName)
    }
}
