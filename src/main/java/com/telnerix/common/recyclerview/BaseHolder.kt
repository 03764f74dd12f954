package com.telnerix.common.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

// itemView 传入 null
abstract class BaseHolder<D,V:ViewBinding> protected constructor(
) : RecyclerView.ViewHolder(null as View) {


    /**
     * Runs from GeneralListAdapter.onBindViewHolder, after the item for the position is fetched.
     */
    abstract fun bind()

}
