/*
 * Shows a spinner dialog, creating it on the first show and reusing the same Dialog afterwards.
 */
package com.telnerix.call.utils

import android.app.Activity
import android.app.Dialog
import android.widget.ProgressBar

/** 加载中的转圈对话框；show 时才创建，dialog 为当前的对话框。 */
class LoadingDialog(private val activity: Activity) {

    var dialog: Dialog? = null

    fun show() {
        val d = dialog ?: Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            // The back key and outside taps cannot close it.
            setCancelable(false)
        }
        dialog = d
        d.show()
    }
}
