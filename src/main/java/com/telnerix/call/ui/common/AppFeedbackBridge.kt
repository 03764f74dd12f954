package com.telnerix.call.ui.common

import android.os.Build
import android.util.Base64
import android.webkit.JavascriptInterface
import com.drake.net.Get
import com.google.gson.Gson
import com.telnerix.call.model.User
import com.telnerix.call.model.userFlow
import com.telnerix.call.utils.MMKVUtil
import com.telnerix.call.utils.buildLogFile
import com.telnerix.call.ext.launchTry
import kotlinx.coroutines.flow.update
import app.ui.compose.AccessibilityState.appScope

class AppFeedbackBridge(
    private val onClosePage: (() -> Unit)? = null,
    private val onOpenExternalUrl: ((String) -> Boolean)? = null
) {
    private val gson = Gson()

    @JavascriptInterface
    fun getAppId(): String {
        return "com.example.app"
    }

    @JavascriptInterface
    fun getToken(): String {
        return MMKVUtil.getToken()
    }

    @JavascriptInterface
    fun getDeviceInfoJson(): String {
        val info = mapOf(
            "platform" to "android",
            "manufacturer" to Build.MANUFACTURER,
            "brand" to Build.BRAND,
            "model" to Build.MODEL,
            "device" to Build.DEVICE,
            "product" to Build.PRODUCT,
            "osVersion" to Build.VERSION.RELEASE,
            "sdkInt" to Build.VERSION.SDK_INT,
            "appVersion" to "2.5.7",
            "packageName" to "com.example.app"
        )
        return gson.toJson(info)
    }

    @JavascriptInterface
    fun exportLogZipBase64(): String {
        return try {
            val zipFile = buildLogFile()
            if (!zipFile.exists() || zipFile.length() <= 0L) {
                return gson.toJson(FeedbackLogPayload(fileName = "", base64 = ""))
            }
            val base64 = Base64.encodeToString(zipFile.readBytes(), Base64.NO_WRAP)
            gson.toJson(FeedbackLogPayload(fileName = zipFile.name, base64 = base64))
        } catch (_: Throwable) {
            gson.toJson(FeedbackLogPayload(fileName = "", base64 = ""))
        }
    }

    @JavascriptInterface
    fun closePage() {
        onClosePage?.invoke()
    }

    @JavascriptInterface
    fun openExternalUrl(url: String): Boolean {
        return try {
            onOpenExternalUrl?.invoke(url) ?: false
        } catch (_: Throwable) {
            false
        }
    }

    /**
     * App 端拉取最新用户资料并刷新全局 Flow。
     */
    @JavascriptInterface
    fun refreshUserProfile(): Boolean {
        if (MMKVUtil.getToken().isEmpty()) return false
        appScope.launchTry {
            val profile = Get<User>("https://api.service.example/apiv2/app/users/profile").await()
            userFlow.update { old ->
                old.copy(
                    avatar = profile.avatar,
                    nickname = profile.nickname,
                    sex = profile.sex,
                    vipEndTime = profile.vipEndTime,
                    qqGroupKey = profile.qqGroupKey,
                    account = profile.account,
                    qqNumber = profile.qqNumber,
                    settings = profile.settings,
                    status = profile.status,
                    createdAt = profile.createdAt,
                    isVip = profile.isVip,
                    isPermanentVip = profile.isPermanentVip,
                    inviteCode = profile.inviteCode,
                    qrCodeUrl = profile.qrCodeUrl
                )
            }
        }
        return true
    }
}
