/*
 * Shows the stored whitelist entries in a list, lets each row be deleted through its delete child
 * view, and opens AppListActivity with the isAddWhiteList extra so more apps can be added. initUi
 * must run initRv first, because initRv creates the list and adapter that the add button and
 * onResume use. onResume reloads everything from WhiteListHelper, so entries added in the other
 * screen appear on return.
 */
package com.telnerix.call.module.focus

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.telnerix.call.adapter.WhiteListAdapter
import com.telnerix.call.databinding.ActivityWhiteListBinding
import com.telnerix.call.db.WhiteListHelper
import com.telnerix.call.db.entity.WhiteList
import com.telnerix.call.module.app.AppListActivity
import com.telnerix.call.utils.AppIconResolver.createEmptyView
import navigation.ActivityNavigator
import com.telnerix.common.base.activity.BaseActivity
import com.zongjie.time.R

class WhiteListActivity : BaseActivity<ActivityWhiteListBinding>() {
    companion object {
        /**
         * Adding is refused only once the list holds more than count entries, so with 15 the list
         * can reach 16 entries, which is also the count + 1 shown in the toast.
         */
        var count = 15
    }

    lateinit var list: List<WhiteList>
    lateinit var adapter: WhiteListAdapter

    private fun initRv() {
        initToolbar(binding.layoutTitle.toolbar, "管理白名单应用")
        list = mutableListOf()
        list = WhiteListHelper.loadAll()
        // The cast succeeds only if loadAll returns an ArrayList.
        adapter = WhiteListAdapter(list as ArrayList<WhiteList>)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding?.recyclerView?.adapter = adapter
        adapter.setEmptyView(createEmptyView(this, "点击按钮添加应用"))
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.delete -> {
                    // The entry is looked up by adapter position in list, so list must stay in the
                    // same order as the rows on screen.
                    val mb = list[position]
                    (list as MutableList<WhiteList>).remove(mb)
                    // The entry is removed both from the in-memory list and from storage before
                    // the whole list is redrawn.
                    WhiteListHelper.delete(mb)
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun initIntent(intent: Intent) {

    }

    override fun initUi() {
        initRv()
        binding.addButton.setOnClickListener {
            // Example: with 16 entries, 16 > 15 shows the toast and returns; with 15 entries, the
            // app list opens.
            if (list.size > count) {
                ToastUtils.showShort("白名单应用数量最多${count + 1}个，可以先删除再添加")
                return@setOnClickListener
            }
            ActivityNavigator.openActivityWithExtras(this, AppListActivity::class, bundleOf("isAddWhiteList" to true))
        }
    }

    override fun observerOnUi() {

    }


    override fun uiInteraction() {

    }

    override fun onResume() {
        super.onResume()
        if (adapter != null) {
            // list is reassigned as well as the adapter data, so later deletes index into the
            // freshly loaded entries.
            list = WhiteListHelper.loadAll()
            adapter.setNewData(list as ArrayList<WhiteList>)
        }
    }
}
