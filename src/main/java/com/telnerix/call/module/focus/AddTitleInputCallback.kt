/*
 * Handles text typed into the add-title dialog: blank input is ignored, input longer than 10
 * characters after trimming only shows a toast, and other input is put first in the fragment's
 * list, saved through the fragment's config and shown by refreshing the adapter.
 */
package com.telnerix.call.module.focus

import android.text.TextUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.telnerix.call.db.appDb
import com.telnerix.call.module.focus.adapter.FocusTimeTitlesAdapter
import com.telnerix.common.ext.showToast

internal class AddTitleInputCallback(
    private val fragment: FocusTitlesConfigFragment,
    private val adapter: FocusTimeTitlesAdapter
) : (MaterialDialog, CharSequence) -> Unit {

    override fun invoke(dialog: MaterialDialog, text: CharSequence) {
        if (!TextUtils.isEmpty(text.trim())) {
            if (text.trim().length > 10) {
                showToast(fragment, "10个字符以内")
            } else {
                // The untrimmed text is stored, so any surrounding spaces stay in the title.
                fragment.list.add(0, text.toString())
                fragment.bean?.run {
                    focusTimeTitles = fragment.list
                    appDb.focusTimeConfigDao.insert(this)
                }
                adapter.notifyDataSetChanged()
            }
        }
    }
}
