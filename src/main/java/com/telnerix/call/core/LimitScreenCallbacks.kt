/*
 * Attaches a tap handler once the float library reports the window created. The tap closes the
 * window by its tag LimitScreenFloatWindow, then the navigator goes home using the tapped view's
 * context. With a null view nothing is attached.
 */
package com.telnerix.call.core

import android.view.View
import com.lzf.easyfloat.interfaces.OnFloatCallbacks
import com.telnerix.call.model.AppGroup
import floatmanager.FloatWindowManager
import navigation.ActivityNavigator

/**
 * 分组时间用完后的全屏限制窗口（window_limit_screen）的回调：点击窗口关闭它并回到桌面。
 * packageName 是被限制的前台应用。
 */
class LimitScreenCallbacks(
    val packageName: String,
    val appGroup: AppGroup,
    private val navigator: ActivityNavigator
) : OnFloatCallbacks {

    override fun createdResult(isCreated: Boolean, msg: String?, view: View?) {
        view?.setOnClickListener {
            FloatWindowManager.dismissFloatWindow("LimitScreenFloatWindow")
            navigator.goHome(it.context)
        }
    }

    override fun dismiss() {}
}
