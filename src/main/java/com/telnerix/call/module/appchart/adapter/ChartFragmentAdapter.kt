/*
 * Pager adapter with one page per title passed in. Each page is a ChartFragment made by
 * newInstance from its title, and that same title is the page label.
 */
package com.telnerix.call.module.appchart.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telnerix.call.module.appchart.ChartFragment

class ChartFragmentAdapter(
    fm: FragmentManager?,
    vararg titles: String
) : FragmentPagerAdapter(fm!!) {

    private val mTitles: Array<out String> = titles

    override fun getCount(): Int {
        return mTitles.size
    }

    override fun getItem(position: Int): Fragment {
        return ChartFragment.newInstance(mTitles[position])
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mTitles[position]
    }
}
