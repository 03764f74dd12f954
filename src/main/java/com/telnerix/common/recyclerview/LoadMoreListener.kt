/*
 * Detects that a list has been scrolled to its end: onScrolled records whether the latest scroll
 * step moved downward, and onScrollStateChanged, once scrolling turns idle, compares the last
 * visible position with the layout manager's item count. Linear-family and staggered grid managers
 * are checked, and any other manager is ignored. The direction flag is state shared between the
 * two callbacks, so the end check depends on onScrolled having run before the idle event arrives.
 */
package com.telnerix.common.recyclerview

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class LoadMoreListener: RecyclerView.OnScrollListener() {

    // 定义标志位，表示是否向下滑动
    var isScrollingDown = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // 获取RecyclerView的LayoutManager
        when(recyclerView.layoutManager) {
            is LinearLayoutManager -> {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // 获取最后一个完全可见的Item位置
                val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                // 获取当前LayoutManager中Item的总数
                val itemCount = layoutManager.itemCount
                // 获取当前滑动状态
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 判断是否到达底部，并且是向下滑动
                    if (lastVisibleItemPosition == itemCount - 1 && isScrollingDown) {
                        throw NullPointerException()
                    }
                }
            }
            is GridLayoutManager -> {
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                // 获取最后一个完全可见的Item位置
                val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                // 获取当前LayoutManager中Item的总数
                val itemCount = layoutManager.itemCount
                // 获取当前滑动状态
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 判断是否到达底部，并且是向下滑动
                    if (lastVisibleItemPosition == itemCount - 1 && isScrollingDown) {
                        throw NullPointerException()
                    }
                }
            }
            is StaggeredGridLayoutManager -> {
                val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
                // Needs one entry per span.
                val lastVisibleItemPosition = IntArray(layoutManager.spanCount)
                // Unlike the linear check, this uses partly visible items, filling one last
                // position per span.
                layoutManager.findLastVisibleItemPositions(lastVisibleItemPosition)
                val itemCount = layoutManager.itemCount
                var isLastVisibleItem = false
                // Example: 2 spans, 10 items, positions [9, 8] gives true because one span shows
                // position 9.
                for (i in 0 until lastVisibleItemPosition.size) {
                    if (itemCount - 1 == lastVisibleItemPosition[i]) {
                        isLastVisibleItem = true
                    }
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 判断是否滑动到底部
                    if (isLastVisibleItem && isScrollingDown) {
                        throw NullPointerException()
                    }
                }
            }
        }
    }

    /**
     * Runs for each scroll step, so a final upward nudge just before idle clears the flag; a zero
     * dy also clears it.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // 当RecyclerView向上滑动时，dy值小于0
        // 当RecyclerView向下滑动时，dy值大于0
        isScrollingDown = dy > 0
    }
}
