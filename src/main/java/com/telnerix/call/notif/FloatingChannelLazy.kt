/*
 * Lazily creates the NotifChannel with id "floating" on first access.
 */
package com.telnerix.call.notif

val floatingChannel by lazy {
    NotifChannel(
        id = "floating",
        name = "悬浮窗按钮服务",
        description = "用于主动捕获屏幕快照的悬浮窗按钮",
    )
}
