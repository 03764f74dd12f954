/*
 * Scroll listener that overrides only onScrolled, calling the base implementation first.
 */
package com.telnerix.common.recyclerview

import androidx.recyclerview.widget.RecyclerView

class ScrollDistance :RecyclerView.OnScrollListener(){
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        throw NullPointerException()
    }
}
