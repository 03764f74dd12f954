/*
 * Hosts the usage charts in a swipeable pager with a tab strip above it. initView runs from
 * onCreateView, once the layout is inflated. It creates a ChartFragmentAdapter with the child
 * fragment manager and the titles day, week, month and year, then links the tabs to the pager.
 * newInstance is the factory and attaches an empty argument bundle.
 */
package com.telnerix.call.module.appchart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.telnerix.call.module.appchart.adapter.ChartFragmentAdapter
import com.zongjie.time.R
import me.yokeyword.fragmentation.SupportFragment

class ChartMainFragment : SupportFragment() {
    private lateinit var mTab: TabLayout
    private lateinit var mViewPager: ViewPager

    private fun initView(view: View) {
        mTab = view.findViewById<TabLayout>(R.id.tab)!!
        mViewPager = view.findViewById<ViewPager>(R.id.viewPager)!!
        mTab.addTab(mTab.newTab())
        mTab.addTab(mTab.newTab())
        mTab.addTab(mTab.newTab())
        // childFragmentManager keeps the page fragments nested inside this fragment's lifecycle.
        mViewPager.adapter = ChartFragmentAdapter(childFragmentManager, "天", "周", "月", "年")
        // Links tab selection with page swipes, taking tab labels from the adapter's page titles.
        mTab.setupWithViewPager(mViewPager)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without attaching to the container, because the fragment system adds the
        // returned view itself.
        val view = inflater.inflate(R.layout.fragment_chart_main, container, false)
        initView(view)
        return view
    }

    companion object {

        fun newInstance(): ChartMainFragment {
            val args = Bundle()
            val fragment = ChartMainFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
