/*
 * Inflates a layout that holds a TabLayout and a ViewPager. The pager gets a
 * FocusChartFragmentAdapter with two titles, and the tabs are linked to it. The pages are created
 * through childFragmentManager, so they are nested inside this fragment.
 */
package com.telnerix.call.module.focus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.telnerix.call.module.focus.adapter.FocusChartFragmentAdapter
import com.zongjie.time.R
import me.yokeyword.fragmentation.SupportFragment

class FocusChartMainFragment:SupportFragment() {
    private lateinit var mViewPager: ViewPager
    private lateinit var mTab: TabLayout
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_focus_chart_main, container, false)
        initView(view)
        return view
    }

    private fun initView(view: View) {
        mTab = view.findViewById<TabLayout>(R.id.tab)!!
        mViewPager = view.findViewById<ViewPager>(R.id.viewPager)!!
        // setupWithViewPager rebuilds the tabs from the adapter's pages, so the tabs shown follow
        // the adapter rather than these three addTab calls.
        mTab.addTab(mTab.newTab())
        mTab.addTab(mTab.newTab())
        mTab.addTab(mTab.newTab())
        mViewPager.adapter = FocusChartFragmentAdapter(childFragmentManager, "今日", "周报")
        mTab.setupWithViewPager(mViewPager)
    }

    companion object {
        /**
         * Returns a new instance with an empty arguments Bundle.
         */
        fun newInstance(): FocusChartMainFragment {
            val args = Bundle()

            val fragment = FocusChartMainFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
