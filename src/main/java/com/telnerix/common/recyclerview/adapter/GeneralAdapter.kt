/*
 * Adapter generic over a holder type bound to BaseHolder; it reports exactly one item, and binding
 * only casts the holder.
 */
package com.telnerix.common.recyclerview.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnerix.common.recyclerview.BaseHolder

class GeneralAdapter<H, T> :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() where H : BaseHolder<T, *> {

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any holder not derived from BaseHolder fails here with ClassCastException.
        holder as BaseHolder<*,*>
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        throw NullPointerException()
    }
}
