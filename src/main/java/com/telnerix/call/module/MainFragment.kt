/*
 * Hosts a four-page ViewPager2 with a bottom navigation bar, both ordered by the list of tab
 * titles parsed from `NetCalls.tabListJson`. getFragment maps each title to its page fragment, and
 * bottomTab builds the matching menu items, each ordered by its title's index. Picking a menu item
 * looks up its title's index and jumps to that page, while a page change checks the menu item at
 * that position. `tab_list` must be set in initTabLayout before bottomTab, getFragment or
 * setCurrentItem can do anything useful.
 */
package com.telnerix.call.module

import config.NetCalls
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.google.android.material.navigation.NavigationBarView
import com.telnerix.call.databinding.FragmentMainBinding
import com.telnerix.call.model.HomeMenuBean
import com.telnerix.call.module.app.AppFragment
import com.telnerix.call.module.appchart.ChartFragment
import com.telnerix.call.module.focus.FocusTimeFragment
import com.telnerix.call.module.setting.UserInfoFragment
import com.telnerix.call.utils.ParameterizedTypeImpl
import com.telnerix.common.base.fragment.BaseBindingFragment
import com.telnerix.common.utils.SpHelper
import com.zongjie.time.R
import me.yokeyword.fragmentation.SupportFragment

class MainFragment : BaseBindingFragment<FragmentMainBinding>() {
    /**
     * Tab titles in display order, where position i shows the page for `tab_list[i]`. This stays
     * null until initTabLayout runs.
     */
    var tab_list: List<String>? = null
    private fun initTabLayout() {
        // On first install, or when the remote JSON is empty, the four default titles are written
        // to "tab_list" and the first-install flag is cleared.
        if (SpHelper.kv.decodeBool("is_first_install", true) || NetCalls.tabListJson.isEmpty()) {
            SpHelper.putBoolean("is_first_install", false)
            val tab_list: String = GsonUtils.toJson(
                arrayOf<String>(
                    getString(R.string.tab_value1),
                    getString(R.string.tab_value2),
                    getString(R.string.tab_value3),
                    getString(R.string.tab_value4)
                )
            )
            SpHelper.putString("tab_list", tab_list)

        }
        // The stored copy gets 锁屏 replaced with 专注, overwriting any default written above. The
        // `tab_list` below is parsed from `NetCalls.tabListJson` directly.
        val newTabList: String = NetCalls.tabListJson.replace("锁屏", "专注")
        SpHelper.putString("tab_list", newTabList)
        this.tab_list = GsonUtils.getGson()
            .fromJson<List<String>>(NetCalls.tabListJson, ParameterizedTypeImpl(String::class.java))

        binding?.run {
            val tabIcons = bottomNavigationView
            // Each item's order is its title's index in `tab_list`. For example, with
            // ["B","A","C","D"] the item titled A gets order 1, so the menu follows the JSON
            // order.
            bottomTab.forEach {
                tabIcons.menu.add(it.groupId, it.homeId, it.order, it.name)
                tabIcons.menu.findItem(it.homeId).setIcon(it.drawableId)
            }

            tabIcons.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_SELECTED
            // Swiping is disabled, so pages change only through the menu or setCurrentItem.
            viewPager.isUserInputEnabled = false
            //キャッシュするフラグメント数を4に設定する
            viewPager.offscreenPageLimit = 4
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // This relies on menu position matching page position, which the ordering from
                    // bottomTab provides.
                    bottomNavigationView.menu.getItem(position).isChecked = true
                }
            })
            viewPager.adapter = object : FragmentStateAdapter(this@MainFragment) {
                override fun getItemCount(): Int {
                    // Because getFragment calls `get(position)` for positions 0 to 3, `tab_list`
                    // needs at least four entries.
                    return 4
                }

                override fun createFragment(position: Int): Fragment {
                    return getFragment(position)
                }
            }

            tabIcons.setOnItemSelectedListener {
                tab_list?.let { list ->
                    val indexOf = list.indexOf(it.title)
                    viewPager.setCurrentItem(indexOf, false)
                }
                true
            }
        }
    }


    fun getFragment(position: Int): Fragment {
        // A null list, or a title matching none of the four strings, falls through to
        // UserInfoFragment.
        val text = tab_list?.get(position)
        text.apply {
            return when (this) {
                getString(R.string.tab_value1) -> {
                    FocusTimeFragment()
                }

                getString(R.string.tab_value2) -> {
                    AppFragment()
                }

                getString(R.string.tab_value3) -> {
                    ChartFragment()
                }

                getString(R.string.tab_value4) -> {
                    UserInfoFragment()
                }

                else -> {
                    return UserInfoFragment()
                }
            }

        }
    }

    /**
     * The list is rebuilt on every access and throws if `tab_list` is still null.
     */
    val bottomTab: List<HomeMenuBean>
        get() = listOf(
            HomeMenuBean(
                0,
                R.id.lock_screen,
                tab_list!!.indexOf(getString(R.string.tab_value1)),
                R.mipmap.lab_app,
                getString(R.string.tab_value1)
            ),
            HomeMenuBean(
                0,
                R.id.limit_app,
                tab_list!!.indexOf(getString(R.string.tab_value2)),
                R.drawable.ic_clock_vector,
                getString(R.string.tab_value2)
            ),
            HomeMenuBean(
                0,
                R.id.item_chart,
                tab_list!!.indexOf(getString(R.string.tab_value3)),
                R.mipmap.icon_chart,
                getString(R.string.tab_value3)
            ),
            HomeMenuBean(
                0,
                R.id.user,
                tab_list!!.indexOf(getString(R.string.tab_value4)),
                R.mipmap.icon_mine,
                getString(R.string.tab_value4)
            )
        )

    /**
     * The page and menu item are looked up by title text, and the call does nothing while
     * `tab_list` is null.
     */
    fun setCurrentItem(tab: String) {
        tab_list?.let {
            val index = it.indexOf(tab)
            binding?.viewPager?.setCurrentItem(index, false)
            binding?.bottomNavigationView?.menu?.getItem(index)?.isChecked = true
        }
    }

    override fun viewCreated(binding: FragmentMainBinding) {
        // Setting up here means `tab_list` and the pager exist once the view is created.
        initTabLayout()
    }

    fun startBrotherFragment(supportFragment: SupportFragment) {
        // Lets pages inside the pager start another fragment through this fragment's `start`.
        start(supportFragment)
    }
}
