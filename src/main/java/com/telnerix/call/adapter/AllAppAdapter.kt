/*
 * Binds the full app list for selection: each row shows an app's name, icon, a group header and a
 * selection switch, and taps on the switch go to the adapter's child-click listener. A header is
 * shown only when a row's index differs from the previous row's, so the list must be sorted so
 * that equal indexes sit next to each other.
 */
package com.telnerix.call.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnerix.call.model.APPBean
import com.zongjie.time.R

class AllAppAdapter(data: MutableList<APPBean>) :
    BaseQuickAdapter<APPBean, BaseViewHolder>(R.layout.item_app_list,data) {
    init {
        addChildClickViewIds(R.id.sw)
    }
    override fun convert(holder: BaseViewHolder, item: APPBean) {
        holder.setText(R.id.tv_name,item.appName)
        Glide.with(context).load(item.icon).into(holder.getView<ImageView>(R.id.iv_icon))
        // layoutPosition is used directly as an index into data, so no extra rows may come before
        // the data rows.
        val layoutPosition = holder.layoutPosition
        val firstItem = layoutPosition == 0
        // Show the index header only on the first item of each index group
        if (firstItem || data.get(layoutPosition - 1).index != item.index) {
            holder.getView<TextView>(R.id.index).visibility = View.VISIBLE
            holder.setText(R.id.index, item.index)
        } else {
            holder.getView<TextView>(R.id.index).visibility = View.GONE
        }
        holder.getView<CheckBox>(R.id.sw).isChecked=item.isSelect
        // Apps in state 1 or 2 can't be selected
        if(item.states == 1 || item.states == 2){
            holder.getView<View>(R.id.sw).visibility = View.GONE
            // Binding a row in state 1 or 2 also sets the item's isSelect to false, so anyone
            // reading that item afterwards sees it as unselected.
            item.isSelect= false
        }else{
            holder.getView<View>(R.id.sw).visibility = View.VISIBLE
        }

    }
}
