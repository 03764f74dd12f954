/*
 * List adapter that diffs each submitted list on a background thread through AsyncDifferConfig and
 * exposes the current list's size as its item count. Every count query is written to the log at
 * error level. Binding casts the holder to BaseHolder and calls its bind().
 */
package com.telnerix.common.recyclerview.adapter

import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telnerix.common.recyclerview.BaseHolder

// AsyncDifferConfig 使用 equals 比较
class GeneralListAdapter<H, T> protected constructor() :
    ListAdapter<T, RecyclerView.ViewHolder>(
        AsyncDifferConfig.Builder<T>(object : DiffUtil.ItemCallback<T>() {
            /**
             * Both callbacks use the same equals test, so an item whose fields change is treated
             * as one removal plus one insertion rather than a content change.
             */
            override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = oldItem == newItem
        }).build()
    ) where H : BaseHolder<T, *> {

    override fun getItemCount(): Int {
        // RecyclerView queries the count often, so this logs many times per layout pass.
        Log.e("getItemCount", super.getItemCount().toString())
        return super.getItemCount()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseHolder = holder as BaseHolder<*,*>
        getItem(position)
        baseHolder.bind()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        throw NullPointerException()
    }


}
