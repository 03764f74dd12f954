/*
 * Maps a vendor brand string to the component or package of that vendor's auto-start settings
 * screen.
 */
package com.telnerix.call.utils

object SetAutoStartUtil {
    // 厂商 -> 自启动管理入口（"包名/类名"为组件，否则为包名）
    val autoStartComponents: Map<String, List<String>> = mapOf(
        "Xiaomi" to listOf("com.miui.securitycenter/com.miui.permcenter.autostart.AutoStartManagementActivity"),
        "OPPO" to listOf("com.color.safecenter/com.color.safecenter.permission.PermissionManagerActivity"),
        "vivo" to listOf("com.vivo.permissionmanager"),
        "Meizu" to listOf("com.meizu.safe/.permission.SmartBGActivity"),
        "samsung" to listOf("com.samsung.android.sm/.app.dashboard.SmartManagerDashBoardActivity"),
        "HUAWEI" to listOf("com.huawei.systemmanager/.appcontrol.activity.StartupAppControlActivity")
    )
}
