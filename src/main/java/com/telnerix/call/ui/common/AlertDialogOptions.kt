/*
 * Groups the composable slots and dismiss callback for an alert dialog; only the confirm button is
 * required, every other slot defaults to null.
 */
package com.telnerix.call.ui.common

import androidx.compose.runtime.Composable

data class AlertDialogOptions(
    // 弹窗内容
    val text: (@Composable () -> Unit)? = null,
    // 弹窗标题
    val title: (@Composable () -> Unit)? = null,
    // 点击弹窗外部关闭弹窗回调
    val onDismissRequest: (() -> Unit)? = null,
    // 弹窗确认按钮
    val confirmButton: @Composable (() -> Unit),
    // 弹窗取消按钮
    val dismissButton: (@Composable (() -> Unit))? = null
)
