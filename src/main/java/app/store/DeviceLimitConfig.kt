package app.store

import kotlinx.serialization.Serializable

/**
 * 设备限制总配置
 */
@Serializable
data class DeviceLimitConfig(
    // 工作日配置
    val workdayEnabled: Boolean = false,
    val workdayTimeLimit: Int = 300,  // 总时长限制
    val workdayBlockedTimeRanges: List<TimeRange2> = emptyList(),

    // 节假日配置
    val holidayEnabled: Boolean = false,
    val holidayTimeLimit: Int = 480,  // 总时长限制
    val holidayBlockedTimeRanges: List<TimeRange2> = emptyList(),

    // 休息间隔配置
    val continuousUseEnabled: Boolean = false,
    val continuousUseLimit: Int = 60, // 连续使用时长
    val forcedBreakDuration: Int = 20, // 强制休息时长，默认20

    // 临时退出配置
    val tempExitEnabled: Boolean = true, // 是否允许临时退出
    val tempExitMaxPerMonth: Int = 5,    // 每月允许临时退出次数，默认5次
    val tempExitUsedCount: Int = 0,      // 本月已使用次数
    val tempExitLastResetYear: Int = 0,  // 上次重置年份
    val tempExitLastResetMonth: Int = 0, // 上次重置月份

    // 白名单应用列表（电话、短信等）
    val whiteAppsList: List<String> = listOf(
        "com.example.launcher",
        // Google应用
        "com.google.android.apps.messaging", "com.google.android.dialer",
        "com.google.android.contacts", "com.google.android.apps.photos",
        "com.google.android.apps.maps", "com.google.android.apps.translate",
        "com.google.android.apps.docs",
        // 国产品牌应用
        "com.miui.contacts", "com.miui.dialer", "com.miui.camera",  // 小米
        "com.huawei.android.mms", "com.huawei.dialer", "com.huawei.contacts", "com.huawei.camera",  // 华为
        "com.coloros.mms", "com.coloros.contacts", "com.coloros.dialer", "com.oplus.camera",  // OPPO
        "com.bbk.appmms", "com.bbk.contacts", "com.vivo.phone", "com.vivo.camera",  // vivo
        "com.oneplus.camera",  // OnePlus
        // 原生Android应用
        "com.android.dialer", "com.android.contacts", "com.android.mms", "com.android.incallui"
    ),

    // 豁免应用列表
    val exemptApps: List<String> = emptyList()
) {
    /** This config with [used] temporary exits counted in [year]/[month] (Calendar.MONTH, zero-based). */
    fun withTempExitCount(used: Int, year: Int, month: Int) =
        copy(tempExitUsedCount = used, tempExitLastResetYear = year, tempExitLastResetMonth = month)
}
