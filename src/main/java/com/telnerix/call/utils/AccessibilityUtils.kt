/*
 * Provides a shared coroutine exception handler and a check of whether MyAccessibilityService is
 * enabled in system settings. The handler shows the exception message as a toast, or the
 * exception's string form when the message is null, and prints the stack. The check reads the
 * global accessibility switch first, then scans the colon-separated list of enabled services for
 * this app's entry.
 */
package com.telnerix.call.utils

import android.content.Context
import android.provider.Settings
import android.text.TextUtils

import com.telnerix.call.service.MyAccessibilityService
import com.telnerix.common.ext.showToast

import kotlinx.coroutines.CoroutineExceptionHandler

import splitties.init.appCtx

object AccessibilityUtils {
    // 协程异常时提示异常信息并打印堆栈
    val ExceptionHandler by lazy {
        CoroutineExceptionHandler { _, exception ->
            appCtx.showToast(
                exception.message ?: "$exception"
            )
            exception.printStackTrace()
        }
    }

    //是否开启了无障碍服务
    //判断自己服务是否开启
    fun isAccessibilityServiceEnabled(mContext: Context): Boolean {
        // The entry has the form "package/canonical class name", for example
        // "com.example/com.telnerix.call.service.MyAccessibilityService" for a package named
        // com.example.
        val service =
            mContext.packageName + "/" + MyAccessibilityService::class.java.canonicalName//使用完整包名路径来找到我们自己无障碍服务
        // If the ACCESSIBILITY_ENABLED setting is missing, the value stays 0 and the method
        // returns false.
        var accessibilityEnabled = 0
        try {
            accessibilityEnabled = Settings.Secure.getInt(
                mContext.applicationContext.contentResolver,
                Settings.Secure.ACCESSIBILITY_ENABLED
            )
        } catch (e: Settings.SettingNotFoundException) {

        }
        val mStringColonSplitter = TextUtils.SimpleStringSplitter(':')
        if (accessibilityEnabled == 1) {//如果找到无障碍服务设为开启模式，则看看enabled_accessibility_services是否存在该服务
            val settingValue = Settings.Secure.getString(
                mContext.applicationContext.contentResolver,
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
            )
            // A null service list also yields false; each entry is compared ignoring case, and the
            // first match returns true.
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue)
                while (mStringColonSplitter.hasNext()) {
                    val accessibilityService = mStringColonSplitter.next()
                    if (accessibilityService.equals(service, ignoreCase = true)) {
                        return true
                    }
                }
            }
        }
        return false
    }
}
