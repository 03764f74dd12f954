/*
 * Lazily builds one NotifSpec, from the app_name string, on first access.
 */
package com.telnerix.call.notif

import com.umeng.umzid.R
import splitties.init.appCtx

val abNotif by lazy {
    NotifSpec(
        appCtx.getString(R.string.app_name),
        100,
        "无障碍正在运行"
    )
}
