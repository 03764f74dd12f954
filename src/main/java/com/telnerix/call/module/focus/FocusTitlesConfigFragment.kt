/*
 * Shows the focus-time titles of the stored config in a two-column grid, where they can be
 * deleted, reordered by dragging and added through an input dialog. The delete handler and
 * AddTitleInputCallback both change list, while the drag handler reads the adapter's data. Each
 * then sets the result as bean's titles and inserts bean through the DAO. If no config is stored,
 * bean stays null, so changes appear on screen but nothing is saved.
 */
package com.telnerix.call.module.focus

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.telnerix.call.databinding.FragmentFocusTitleListBinding
import com.telnerix.call.db.appDb
import com.telnerix.call.db.entity.FocusTimeConfig
import com.telnerix.call.ext.onSingleClick
import com.telnerix.call.module.focus.adapter.FocusTimeTitlesAdapter
import com.telnerix.common.base.fragment.BaseBindingFragment
import com.telnerix.common.ext.showToast
import com.zongjie.time.R
import com.chad.library.adapter.base.listener.OnItemDragListener

class FocusTitlesConfigFragment : BaseBindingFragment<FragmentFocusTitleListBinding>() {

    /**
     * Public so AddTitleInputCallback can insert into it; it is filled from bean in initRv.
     */
    var list = ArrayList<String>()
    /**
     * Stays null when getAll returns null or an empty list.
     */
    var bean: FocusTimeConfig? = null

    @SuppressLint("CheckResult")
    private fun initRv() {
        // The last stored config is the one in use
        appDb.focusTimeConfigDao.getAll()?.forEach {
            bean = it
        }
        binding?.toolbarBinding?.toolbar?.onSingleClick { _mActivity.onBackPressed() }
        bean?.let { list.addAll(it.focusTimeTitles) }
        val adapter = FocusTimeTitlesAdapter(list)
        // Two titles per row.
        binding?.recyclerView?.layoutManager = GridLayoutManager(requireActivity(), 2)
        binding?.recyclerView?.addItemDecoration(
            DividerItemDecoration(
                requireActivity(), DividerItemDecoration.VERTICAL
            )
        )
        binding?.recyclerView?.adapter = adapter
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.delete -> {
                    // Deleting never empties the list: with one title left, the tap only shows a
                    // toast.
                    if (list.size == 1) {
                        showToast(this, "至少保留一项")
                    } else {
                        // remove(item) drops the first entry with that text, which is the tapped
                        // row unless titles repeat.
                        val item = list[position]
                        list.remove(item)
                        bean?.run {
                            focusTimeTitles = list
                            appDb.focusTimeConfigDao.insert(this)
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
        val draggableModule = adapter.draggableModule
        draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {

            }

            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?,
                to: Int
            ) {
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                // The adapter's data already holds the new order when the drag ends, so it
                // replaces the titles as a whole.
                bean?.focusTimeTitles = adapter.data as ArrayList<String>
                bean?.run { appDb.focusTimeConfigDao.insert(this) }
            }
        })
        draggableModule.isDragEnabled = true

        binding?.addButton?.setOnClickListener {
            MaterialDialog(requireActivity())
                .show {
                    title(text = "")
                    // The callback gets this fragment and the adapter so it can change list, save
                    // bean and refresh the grid.
                    input(callback = AddTitleInputCallback(this@FocusTitlesConfigFragment, adapter))
                    positiveButton(R.string.agree)
                    negativeButton(R.string.disagree)
                }
        }
    }

    /**
     * Returning false leaves the back press unhandled by this fragment.
     */
    override fun onBackPressedSupport(): Boolean {
        return false
    }

    override fun viewCreated(binding: FragmentFocusTitleListBinding) {
        initRv()
    }
}
