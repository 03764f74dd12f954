/*
 * Lists the chosen apps by name and icon. The delete view is registered as a child-click target,
 * so taps on it reach the child-click listener that the adapter's owner sets.
 */
package com.telnerix.call.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnerix.call.model.APPBean
import com.zongjie.time.R

class SelectedAPPAdapter(list: ArrayList<APPBean>) :
    BaseQuickAdapter<APPBean, BaseViewHolder>(R.layout.item_app_selected,list) {
    init {
        addChildClickViewIds(R.id.delete)
    }
    override fun convert(holder: BaseViewHolder, item: APPBean) {
        holder.setText(R.id.name,item.appName)
        Glide.with(context).load(item.icon).into(holder.getView<ImageView>(R.id.logo))
    }
}
