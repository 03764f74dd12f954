/*
 * Lazily creates the NotifChannel with id "default" on first access.
 */
package com.telnerix.call.notif

val defaultChannel by lazy {
    NotifChannel(
        id = "default",
        name = "GKD",
        description = "显示服务运行状态",
    )
}
