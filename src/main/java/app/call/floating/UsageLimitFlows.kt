/*
 * Holds usage values as app-wide state flows, plus a mutable set of allowed package names. Each of
 * the three limit flows starts at -1. During its initializer, each one launches a coroutine in
 * AccessibilityState.appScope that logs every value the flow holds, tagged with its description.
 * This happens the first time the object is used.
 */
package app.call.floating

import app.limit.ui2.AppLogger
import app.ui.compose.AccessibilityState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

object UsageLimitFlows {

    /**
     * Starts at 1, unlike the limit flows, and no logging coroutine is started for it.
     */
    val sessionTimeFlow = MutableStateFlow<Long>(1L)
    val appLimitFlow = MutableStateFlow<Long>(-1L).also { notifyLimitChange(it, it, "应用限制") }         // 应用限制
    val continuousLimitFlow = MutableStateFlow<Long>(-1L).also { notifyLimitChange(it, it, "连续使用限制") }                // 连续使用限制
    val dailyLimitFlow = MutableStateFlow<Long>(-1L).also { notifyLimitChange(it, it, "每日使用限制") }            // 每日使用限制

    // 白名单包名
    val whiteListPackages: MutableSet<String> = mutableSetOf(
        "com.example.time",
        "com.miui.home",    // MIUI桌面
    )

    // 在应用作用域中观察限制Flow的变化
    fun notifyLimitChange(
        appFlow: MutableStateFlow<Long>,
        continuousFlow: MutableStateFlow<Long>,
        description: String,
    ) {

        AccessibilityState.appScope.launch {
            continuousFlow.collect { value ->
                AppLogger.log("$description: $value", description)
            }
        }
    }
}
