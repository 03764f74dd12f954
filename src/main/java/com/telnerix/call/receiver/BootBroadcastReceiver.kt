package com.telnerix.call.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.ServiceUtils
import com.telnerix.call.service.ForegroundService
import com.telnerix.common.utils.SpHelper

/**
 * 只广播系统开机广播
 */
class BootBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Acts only on boot completion, and only after the privacy policy flag is set: a running
        // service refreshes its notification, otherwise the service is started.
        if (intent.action.equals("android.intent.action.BOOT_COMPLETED") && SpHelper.getBoolean("privacyPolicy")) {
            if (ServiceUtils.isServiceRunning(ForegroundService::class.java)) {
                val serviceIntent = Intent(context, ForegroundService::class.java)
                serviceIntent.action = "updateNotify"
                context.startService(serviceIntent)
            } else {
                ForegroundService.start(context.applicationContext)
            }
        }
    }
}
