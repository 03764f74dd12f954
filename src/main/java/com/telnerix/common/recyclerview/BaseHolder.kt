/*
 * Holder keeping a view binding whose root becomes the row view; subclasses supply bind().
 */
package com.telnerix.common.recyclerview

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

// itemView 是 binding 的根视图
abstract class BaseHolder<D,V:ViewBinding> protected constructor(
    val binding: V
) : RecyclerView.ViewHolder(binding.root) {


    abstract fun bind()

}
