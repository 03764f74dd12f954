/*
 * Shows each app in the list as an icon only, loaded with Glide into the row's logo view, with no
 * text and no click targets.
 */
package com.telnerix.call.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnerix.call.model.APPBean
import com.zongjie.time.R

class AppLogoAdapter(list:MutableList<APPBean>): BaseQuickAdapter<APPBean, BaseViewHolder>(R.layout.item_app_icon,list) {

    override fun convert(holder: BaseViewHolder, item: APPBean) {
        Glide.with(context).load(item.icon).into(holder.getView<ImageView>(R.id.logo))
    }
}
