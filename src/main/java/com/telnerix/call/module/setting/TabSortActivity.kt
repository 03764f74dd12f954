/*
 * Lets the user reorder the stored tab names by dragging, then saves the new order. All setup runs
 * in initIntent: the tab_list JSON string from SpHelper is parsed into a list of strings that
 * backs DragTabAdapter in a horizontal RecyclerView. Dragging changes the adapter's data in place.
 * The confirm button writes that data back as JSON under the same key before opening MainActivity.
 */
package com.telnerix.call.module.setting

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.telnerix.call.adapter.DragTabAdapter
import com.telnerix.call.databinding.ActivityTabSortBinding
import com.telnerix.call.module.MainActivity
import com.telnerix.call.utils.ParameterizedTypeImpl
import com.telnerix.common.base.activity.BaseActivity
import com.telnerix.common.ext.GSON
import com.telnerix.common.utils.SpHelper
import com.zongjie.time.R

import navigation.ActivityNavigator

class TabSortActivity : BaseActivity<ActivityTabSortBinding>() {


    override fun observerOnUi() {

    }

    override fun uiInteraction() {

    }

    override fun initUi() {

    }

    override fun initIntent(intent: Intent) {
        with(binding) {
            initToolbar(layoutTitle.toolbar, getString(R.string.tab_sort))
            val string = SpHelper.getString("tab_list")
            val list: MutableList<String> =
                GsonUtils.getGson().fromJson(string, ParameterizedTypeImpl(String::class.java))
            val dragTabAdapter = DragTabAdapter(list)
            rv.layoutManager = LinearLayoutManager(this@TabSortActivity, RecyclerView.HORIZONTAL, false)
            rv.adapter = dragTabAdapter
            // Drag must be enabled on the draggable module, or items cannot be moved.
            dragTabAdapter.draggableModule.isDragEnabled = true
            dragTabAdapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
                override fun onItemDragStart(holder: RecyclerView.ViewHolder, pos: Int) {
                }

                override fun onItemDragMoving(
                    source: RecyclerView.ViewHolder,
                    from: Int,
                    target: RecyclerView.ViewHolder,
                    to: Int
                ) {
                }

                override fun onItemDragEnd(holder: RecyclerView.ViewHolder, pos: Int) {
                    // The new order is not saved on drop; the toast points the user to the confirm
                    // button.
                    ToastUtils.showShort("点击确定保存设置，重启主界面")
                }
            })

            binding.btOk.setOnClickListener {
                val gson = GSON
                // The adapter data holds the order left by the last drag; for example, [A, B, C]
                // dragged to [B, A, C] is saved in that order.
                val json = gson.toJson(dragTabAdapter.data)
                SpHelper.putString("tab_list", json)
                // MainActivity is opened so it is built again with the saved order.
                ActivityNavigator.start(
                    this@TabSortActivity,
                    MainActivity::class
                )
            }
        }

    }

}
