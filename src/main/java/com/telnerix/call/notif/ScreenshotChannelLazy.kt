/*
 * Lazily creates the NotifChannel with id "screenshot" on first access.
 */
package com.telnerix.call.notif

val screenshotChannel by lazy {
    NotifChannel(
        id = "screenshot",
        name = "截屏服务",
        description = "用于捕获屏幕截屏生成快照",
    )
}
