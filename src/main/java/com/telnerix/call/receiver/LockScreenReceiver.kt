/*
 * Forwards screen-off and screen-on broadcasts to ForegroundService as the "stopTimer" and
 * "startTimer" actions, but only once the privacy policy flag is set and only while that service
 * is already running. The companion object holds an instance slot that starts null and an
 * IntentFilter that starts with no actions.
 */
package com.telnerix.call.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.blankj.utilcode.util.ServiceUtils
import com.telnerix.call.service.ForegroundService
import com.telnerix.common.utils.SpHelper

/**
 * 广播系统锁屏 解锁广播
 */
class LockScreenReceiver : BroadcastReceiver() {

    /**
     * 锁屏与解锁操作
     */
    override fun onReceive(context: Context, intent: Intent) {
        // Nothing is forwarded before the privacy policy flag is set, which is the same gate the
        // boot receiver uses.
        if(!SpHelper.getBoolean("privacyPolicy")) return
        when (intent.action) {
            Intent.ACTION_SCREEN_OFF -> {
                // startService would create the service if it were stopped, so this check means a
                // screen event only talks to a running service and never starts one.
                if (ServiceUtils.isServiceRunning(ForegroundService::class.java)) {
                    //向前台服务发送锁屏暂停消息，停止计时任务
                    val serviceIntent = Intent(context, ForegroundService::class.java)
                    serviceIntent.action = "stopTimer"
                    context.startService(serviceIntent)
                }
            }
            Intent.ACTION_SCREEN_ON -> {
                if (ServiceUtils.isServiceRunning(ForegroundService::class.java)) {
                    //向前台服务发送解锁消息，开始计时任务
                    val serviceIntent = Intent(context, ForegroundService::class.java)
                    serviceIntent.action = "startTimer"
                    context.startService(serviceIntent)
                }
            }
        }
    }

    companion object {
        @JvmField
        var instance: LockScreenReceiver? = null

        @JvmField
        val intentFilter: IntentFilter = IntentFilter()
    }
}
