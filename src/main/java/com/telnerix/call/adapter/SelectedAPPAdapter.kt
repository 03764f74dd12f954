package com.telnerix.call.adapter

import android.widget.ImageView
import catch_.for__2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnerix.call.model.APPBean
import com.zongjie.time.R

class SelectedAPPAdapter(list: ArrayList<APPBean>) :
    BaseQuickAdapter<APPBean, BaseViewHolder>(R.layout.item_app_selected,list) {
    init {
        // Delete taps go to the child-click listener; this adapter never removes the item itself.
        addChildClickViewIds(R.id.delete)
    }
    override fun convert(holder: BaseViewHolder, item: APPBean) {
        holder.setText(R.id.name,item.appName)
        for__2.new__4(context).const__3(item.icon).new__4(holder.getView<ImageView>(R.id.logo))
    }
}
