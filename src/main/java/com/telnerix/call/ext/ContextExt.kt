/*
 * Shows modal MaterialDialog prompts whose action buttons take the theme colour. showMyDialog
 * builds every dialog. The plain showConfirmDialog fixes the labels to 确定 and 取消 and turns off
 * cancelling, and the Activity extension forwards to it. settingPlayer holds a lazily created
 * MediaPlayer for a raw sound resource.
 */
package com.telnerix.call.ext

import android.app.Activity
import android.media.MediaPlayer

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.zongjie.time.R

import splitties.init.appCtx

import util.themeColor

/**
 * Exposed as the Lazy itself, so callers read .value, and the player is created on that first
 * read.
 */
val settingPlayer = lazy { MediaPlayer.create(appCtx, R.raw.setting) }

/**
 * 显示对话框，按钮文字使用主题色
 */
fun Activity.showMyDialog(
    message: String,
    title: String,
    positiveButtonText: String,
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "",
    negativeAction: () -> Unit = {},
    cancelable: Boolean = false
) {
    val dialog = MaterialDialog(this, ModalDialog)
        .cancelable(cancelable)
        .title(text = title)
        .message(text = message)
        .positiveButton(text = positiveButtonText) { positiveAction() }
    // An empty label, which is the default, leaves the dialog with only a positive button.
    if (negativeButtonText.isNotEmpty()) {
        dialog.negativeButton(text = negativeButtonText) { negativeAction() }
    }
    dialog.getActionButton(WhichButton.POSITIVE)
        .updateTextColor(themeColor(this))
    dialog.getActionButton(WhichButton.NEGATIVE)
        .updateTextColor(themeColor(this))
    dialog.show()
}

/**
 * 显示带“确定”“取消”按钮的确认对话框
 */
fun showConfirmDialog(
    activity: Activity,
    message: String,
    title: String,
    positiveAction: () -> Unit = {},
    negativeAction: () -> Unit = {}
) {
    activity.showMyDialog(
        message, title,
        positiveButtonText = "确定", positiveAction = positiveAction,
        negativeButtonText = "取消", negativeAction = negativeAction, cancelable = false
    )
}

/**
 * Same dialog, called on the activity itself.
 */
@JvmName("showConfirmDialogOn")
fun Activity.showConfirmDialog(message: String, title: String, positiveAction: () -> Unit = {}, negativeAction: () -> Unit = {}) =
    showConfirmDialog(this, message, title, positiveAction, negativeAction)
