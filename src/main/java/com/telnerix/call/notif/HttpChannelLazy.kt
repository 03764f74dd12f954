/*
 * Lazily creates the NotifChannel with id "http" on first access.
 */
package com.telnerix.call.notif

val httpChannel by lazy {
    NotifChannel(
        id = "http",
        name = "HTTP服务",
        description = "用于连接Web端工具调试",
    )
}
