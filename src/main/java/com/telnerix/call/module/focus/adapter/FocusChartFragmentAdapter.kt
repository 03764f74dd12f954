/*
 * Backs a chart pager. Page 0 is a new DayFocusChartFragment, and every other position is a new
 * WeekFocusChartFragment. The page count and page titles both come from the titles passed in.
 */
package com.telnerix.call.module.focus.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telnerix.call.module.focus.DayFocusChartFragment
import com.telnerix.call.module.focus.WeekFocusChartFragment

/**
 * fm must not be null, because the !! throws a NullPointerException at construction.
 */
class FocusChartFragmentAdapter(fm: FragmentManager?, vararg titles: String) : FragmentPagerAdapter(fm!!) {
    private val mTitles = titles

    override fun getCount(): Int {
        return mTitles.size
    }

    override fun getItem(position: Int): Fragment {
        return if (position==0) DayFocusChartFragment() else WeekFocusChartFragment()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mTitles[position]
    }
}
