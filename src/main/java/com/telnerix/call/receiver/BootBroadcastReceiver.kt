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
        // Starts the service only on boot completion, and only after the privacy policy flag is
        // set and the other condition holds.
        if (intent.action.equals("android.intent.action.BOOT_COMPLETED") && SpHelper.getBoolean("privacyPolicy")
            && ServiceUtils.isServiceRunning(ForegroundService::class.java)
        ) {
            val serviceIntent = Intent(context, ForegroundService::class.java)
            serviceIntent.action = "updateNotify"
            context.startService(serviceIntent)
        }
    }
}
