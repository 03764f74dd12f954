/*
 * Watches window-state changes and, while FocusTimeScreenWindow.sessionActive is true, sends a
 * global Back action whenever the foreground package is system settings, system UI, or an app that
 * WhiteListHelper does not list. Each check runs on Dispatchers.IO and writes the shared topApp
 * field from there. onStartCommand rebuilds an optional 1x1 overlay window according to the
 * "isAccessibilityKeepLive" preference. onDestroy disables the service, clears AccessibilityApi's
 * static service references and removes that overlay.
 */
package com.telnerix.call.service

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

import cn.vove7.andro_accessibility_api.AccessibilityApi

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.telnerix.call.core.FocusTimeScreenWindow
import com.telnerix.call.db.WhiteListHelper
import com.telnerix.call.model.AppGroup
import com.telnerix.common.ext.runOn
import com.telnerix.common.utils.SpHelper

import kotlinx.coroutines.Dispatchers

class MyAccessibilityService : AccessibilityApi() {
    private val TAG = "MyAccessibilityService"
    private var appGroup: AppGroup? = null
    val wm: WindowManager by lazy { getSystemService(Context.WINDOW_SERVICE) as WindowManager }
    /**
     * Holds the overlay currently added to wm, or null; toggleKeepLiveView and onDestroy both
     * remove the view through this field.
     */
    var aliveView: View? = null
    private var topApp: String = ""
    val lock: Any = Any()

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        super.onAccessibilityEvent(event)
        // Only a new window or activity coming to the front triggers the check; scrolls, clicks
        // and content changes are ignored.
        if(event?.eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED){
            Dispatchers.IO.runOn {
                //专注期间，当前置顶的是系统设置、系统界面或不在白名单内的应用，则执行返回
                topApp = event?.packageName?.toString()?: return@runOn
                if(FocusTimeScreenWindow.sessionActive) {
                    // Settings and system UI are sent back before the whitelist is consulted, so
                    // for example topApp "com.android.systemui" triggers goHome even if it is
                    // whitelisted.
                    if(topApp == "com.android.settings" || topApp == "com.android.systemui") {
                        goHome();
                    } else if(!WhiteListHelper.isWhiteApp(topApp)) {
                        goHome();
                    }
                }
            }
        }
    }

    /**
     * 服务启动
     */
    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        toggleKeepLiveView()
        intent?.action
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * 无障碍销毁
     */
    override fun onDestroy() {
        super.onDestroy()

        disableSelf()
        // Clearing the static references stops AccessibilityApi from pointing at this destroyed
        // instance.
        AccessibilityApi.baseService = null
        AccessibilityApi.gestureService = null
        //销毁掉悬浮窗
        aliveView?.let {
            wm.removeView(it)
        }
    }
    override fun onKeyEvent(event: KeyEvent): Boolean {
        Log.e(TAG, "onKeyEvent: ${event.keyCode}")
        return super.onKeyEvent(event)
    }
    /**
     * 无障碍服务被中断
     */
    override fun onInterrupt() {
        ToastUtils.showShort("无障碍权限已关闭!")
    }

    /**
     * 判断是否开启支持监听所有app
     */
    override val enableListenAppScope: Boolean
        get() = false

    // 执行返回操作
    fun goHome(){
        // Sends one Back press for each blocked window event, not a Home press.
        performGlobalAction(GLOBAL_ACTION_BACK)
    }

    /**
     * 动态切换无障碍服务后台保活
     */
    private fun toggleKeepLiveView() {
        // Removing the old view first stops repeated onStartCommand calls from stacking several
        // overlays.
        aliveView?.let {
            wm.removeView(it)
        }

        if (SpHelper.getBoolean("isAccessibilityKeepLive")) {
            val layoutParamsType = WindowManager.LayoutParams()

            // An accessibility service may add TYPE_ACCESSIBILITY_OVERLAY windows without the
            // separate draw-over-apps permission.
            layoutParamsType.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY
            layoutParamsType.format = PixelFormat.TRANSLUCENT//透明度
            // These flags let the 1x1 window ignore touches and focus, so it never intercepts the
            // user's input.
            layoutParamsType.flags =
                layoutParamsType.flags or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            layoutParamsType.width = 1//窗口宽度
            layoutParamsType.height = 1//窗口高度
            try {
                val view = View(this)
                wm.addView(view, layoutParamsType)
                aliveView = view
            } catch (e: Exception) {
                // After a failure aliveView is null, so later removal steps skip it instead of
                // removing a view that was never added.
                aliveView = null
                LogUtils.e(e)
                ToastUtils.showShort("创建无障碍悬浮窗失败!")
            }
        } else {
            // With the preference off, any earlier view has already been removed above; clearing
            // the field completes the toggle.
            aliveView = null
        }
    }
}
