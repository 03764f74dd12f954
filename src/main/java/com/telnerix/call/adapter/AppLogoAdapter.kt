package com.telnerix.call.adapter

import android.widget.ImageView
import catch_.for__2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnerix.call.model.APPBean
import com.zongjie.time.R

/**
 * Binds only each app's icon into R.id.logo; names and selection state are not shown.
 */
class AppLogoAdapter(list:ArrayList<APPBean>): BaseQuickAdapter<APPBean, BaseViewHolder>(R.layout.item_app_icon,list) {

    override fun convert(holder: BaseViewHolder, item: APPBean) {
        for__2.new__4(context).const__3(item.icon).new__4(holder.getView<ImageView>(R.id.logo))
    }
}
