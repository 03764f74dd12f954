/*
 * Base for a full-screen overlay window. The view is inflated and set up once, then added to and
 * removed from the WindowManager as often as show and dismiss are called. isShowing guards against
 * adding it a second time.
 */
package com.telnerix.call.core

import android.content.Context
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

/**
 * 全屏悬浮窗的基类：第一次 show 时加载 layoutId()，initView 找控件，startUpdateScreen 开始刷新；
 * 已经显示时 show 不再重复添加。
 */
abstract class AbsFloatBase(context: Context) {
    protected val mContext: Context = context
    protected var windowManager: WindowManager? = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    protected var handler: Handler? = Handler(Looper.getMainLooper())
    protected lateinit var floatView: View
    var isShowing = false

    abstract fun layoutId(): Int
    abstract fun initView()
    abstract fun startUpdateScreen()

    open fun show() {
        if (isShowing) return
        // initView and startUpdateScreen run only on the first show; later shows reattach the same
        // view without restarting updates.
        val created = !::floatView.isInitialized
        if (created) {
            floatView = LayoutInflater.from(mContext).inflate(layoutId(), null)
            initView()
        }
        // TYPE_APPLICATION_OVERLAY needs the draw-over-other-apps permission, otherwise addView
        // throws.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            PixelFormat.RGBA_8888
        )
        windowManager?.addView(floatView, params)
        isShowing = true
        if (created) startUpdateScreen()
    }

    open fun dismiss() {
        // Before the first show, or after the view was removed, there is nothing to remove and
        // only the flag is reset.
        if (::floatView.isInitialized && floatView.isAttachedToWindow) windowManager?.removeView(floatView)
        isShowing = false
    }
}
