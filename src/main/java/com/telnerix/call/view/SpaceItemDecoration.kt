/*
 * Gives each item half the space on every side, so neighbours end up space apart; 16 adds 8 px per
 * edge, and an odd 15 rounds down to 7.
 */
package com.telnerix.call.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 子项四周留出的间距（像素）。
 */
class SpaceItemDecoration(private val space: Int = 16) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space / 2, space / 2, space / 2, space / 2)
    }
}
