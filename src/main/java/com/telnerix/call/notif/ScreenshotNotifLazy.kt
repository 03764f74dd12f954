/*
 * Lazily builds one NotifSpec, from the app_name string, on first access.
 */
package com.telnerix.call.notif

import com.umeng.umzid.R
import splitties.init.appCtx

val screenshotNotif by lazy {
    NotifSpec(
        appCtx.getString(R.string.app_name),
        101,
        "截屏服务正在运行"
    )
}
