/*
 * Gates a switch behind a rewarded ad. Turning it on while still locked checks the network and
 * asks for confirmation. It then starts a reward activity tagged with a fresh trace id and marks
 * the switch pending. A collector on the global reward-result bus takes only the event with the
 * matching trace id, clears the pending state, and either unlocks and forwards true or shows the
 * failure reason. A second effect resets a pending request that gets no result in time, and the
 * content lambda receives the state plus a handler that runs in the main view model's scope.
 */
package com.telnerix.call.ui.common

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.lifecycle.viewModelScope
import app.background.CoroutineTask
import app.flags.InitFlags
import app.ui.compose.AccessibilityState
import appinfo.AppNameResolver
import com.telnerix.ads.core.Ads
import com.telnerix.ads.core.event.GlobalEventBus
import com.telnerix.ads.core.reward.RewardEventKeys
import com.telnerix.ads.core.reward.RewardMode
import com.telnerix.ads.core.reward.RewardFinishReason
import com.telnerix.ads.core.reward.RewardPurpose
import com.telnerix.ads.core.reward.RewardRequest
import com.telnerix.call.ui.MainActivity
import com.telnerix.call.utils.NetworkUtil
import com.telnerix.call.ext.launchAsFn
import com.telnerix.call.utils.toast
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val REWARD_LOAD_TIMEOUT_MS = 12_000L
private const val REWARD_SHOW_MAX_MS = 45_000L
private const val PENDING_RESULT_EXTRA_MS = 15_000L
/**
 * 12,000 + 45,000 + 15,000 gives 72,000 ms, so the fallback reset waits longer than the longest
 * allowed load plus playback.
 */
private val PENDING_RESULT_TIMEOUT_MS: Long = REWARD_LOAD_TIMEOUT_MS + REWARD_SHOW_MAX_MS + PENDING_RESULT_EXTRA_MS

@Composable
fun AdUnlockSwitch(
    unlockKey: String,
    checked: Boolean,
    adRequired: Boolean = true,
    confirmTitle: String = "解锁提示",
    moodTips: String = "开发不易，软件完全免费，感谢您的理解与支持。",
    confirmMessage: String = "观看一次广告即可解锁此功能，后续可一直使用。是否继续？",
    pageKey: String = unlockKey,
    onCheckedChangeUnlocked: suspend (Boolean) -> Unit,
    content: @Composable (checked: Boolean, enabled: Boolean, unlocked: Boolean, loading: Boolean, onCheckedChange: (Boolean) -> Unit) -> Unit,
) {
    // The host must be MainActivity, because its view model supplies the confirmation dialog that
    // is later dismissed.
    val activity = LocalActivity.current as MainActivity
    val mainViewModel = activity.mainViewModel

    // Keyed on unlockKey, so a different key starts locked again. The unlock lasts only while this
    // composition remembers it and is never persisted here.
    val unlocked = remember(unlockKey) { mutableStateOf(false) }
    val pendingEnable = remember { mutableStateOf(false) }
    val pendingTraceId = remember { mutableStateOf<String?>(null) }

    // A change of unlockKey cancels the old collector and starts a new one on the same bus.
    LaunchedEffect(unlockKey) {
        val bus = GlobalEventBus.bus(RewardEventKeys.rewardResultEvent)
        bus.events.collect { event ->
            val activeTrace = pendingTraceId.value
            // 只有当前页有 pending 且 traceId 匹配才消费（避免 A 页完成时影响 B 页）
            if (!pendingEnable.value) return@collect
            // With no pending request there is no trace id to match, so stray results from other
            // pages are dropped.
            if (activeTrace == null || activeTrace.isBlank()) return@collect
            if (event.traceId != activeTrace) return@collect

            // Pending is cleared before the callback, so the switch is enabled again and stops
            // loading whatever the outcome.
            pendingEnable.value = false
            pendingTraceId.value = null

            mainViewModel.downloadProgress.dismiss()
            if (event.unlockAllowed) {
                unlocked.value = true
                onCheckedChangeUnlocked(true)
                "解锁成功".toast()
            } else {
                // Closed or skipped means the user quit, Timeout means the load was too slow, and
                // every other reason is treated as a load failure.
                val msg = when (event.reason) {
                    RewardFinishReason.Closed, RewardFinishReason.Skipped -> "广告未播放完成，未解锁"
                    RewardFinishReason.Timeout -> "广告加载超时，未解锁"
                    else -> "广告加载失败，未解锁"
                }
                msg.toast()
            }
        }
    }

    // 兜底：奖励结果超时未返回时复位，避免按钮长期禁用
    LaunchedEffect(pendingEnable.value, pendingTraceId.value) {
        // Recomposition restarts this effect whenever either pending value changes, which cancels
        // the running delay.
        if (!pendingEnable.value) return@LaunchedEffect
        if (pendingTraceId.value.isNullOrBlank()) return@LaunchedEffect
        // Captures the trace id so that a newer request started during the delay is not reset by
        // this one.
        val tid = pendingTraceId.value!!
        delay(PENDING_RESULT_TIMEOUT_MS)
        // Resets only if the same request is still pending after 72 seconds.
        if (pendingEnable.value && pendingTraceId.value == tid) {
            pendingEnable.value = false
            pendingTraceId.value = null
            "激励结果未返回，请重试".toast()
        }
    }

    val onCheckedChange: suspend CoroutineScope.(Boolean) -> Unit = handle@{ newValue ->
        // 条件满足时只在后台启动一次初始化
        if (AppNameResolver.isAppReady()) {
            // compareAndSet lets just one caller flip the flag, so CoroutineTask.start runs at
            // most once while the flag stays true.
            if (AppNameResolver.isAppReady() && InitFlags.initialized.compareAndSet(false, true)) {
                AccessibilityState.appScope.launch {
                    CoroutineTask.start(activity)
                }
            }
        }
        // Switching off never needs an ad; it relocks and forwards false.
        if (!newValue) {
            unlocked.value = false
            onCheckedChangeUnlocked(false)
            return@handle
        }
        // Once unlocked, turning on again goes straight to the callback with no dialog.
        if (unlocked.value) {
            onCheckedChangeUnlocked(true)
            return@handle
        }

        // 无网络：不加载也不弹确认框
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            "无网络，无法观看视频".toast()
            return@handle
        }

        // 有网络：再弹确认框
        if (!mainViewModel.downloadProgress.waitResult(
            confirmTitle,
            "$moodTips\n$confirmMessage",
            confirmText = "继续",
            cancelText = "取消",
            cancelable = false,
        )) return@handle

        // 点击时才创建激励 Intent 并启动
        val traceId = UUID.randomUUID().toString()
        // The trace id travels in the request, so the result event can be matched back to this
        // switch.
        val intent = Ads.createRewardIntent(
            activity,
            RewardRequest(
                pageKey = pageKey,
                timeoutMs = REWARD_LOAD_TIMEOUT_MS,
                showMaxMs = REWARD_SHOW_MAX_MS,
                purpose = RewardPurpose.UnlockFeature,
                mode = RewardMode.Direct,
                traceId = traceId,
            )
        )
        // Pending state is set before the activity starts, so a quick result still finds a
        // matching trace id.
        pendingTraceId.value = traceId
        pendingEnable.value = true
        try {
            activity.startActivity(intent)
        } catch (t: Throwable) {
            // If the activity cannot start, the pending state is rolled back at once instead of
            // waiting for the 72-second fallback.
            pendingEnable.value = false
            pendingTraceId.value = null
            (t.message ?: "无法打开激励视频").toast()
        }
    }

    // The switch is enabled only when adRequired is true and nothing is pending, and loading
    // mirrors pending. The handler casts its argument to Boolean and launches the suspend logic in
    // the view model's scope.
    content(
        checked,
        adRequired && !pendingEnable.value,
        unlocked.value,
        pendingEnable.value,
        mainViewModel.viewModelScope.launchAsFn { v -> onCheckedChange(v as Boolean) },
    )
}

/**
 * 广告解锁开关：
 * - 本次会话返回后解锁，仍可关闭（unlocked=true 时直接反馈给 Compose）
 * - **页面进入时不主动加载**，仅在打开瞬间才启动激励视频
 */
@Composable
fun AdUnlockTextSwitch(
    modifier: Modifier = Modifier,
    unlockKey: String,
    title: String,
    iconImageVector: ImageVector? = null,
    subtitle: String? = null,
    checked: Boolean,
    adRequired: Boolean = true,
    confirmTitle: String = "解锁提示",
    moodTips: String = "开发不易，软件完全免费，感谢您的理解与支持。",
    confirmMessage: String = "观看一次广告即可解锁此功能，后续可一直使用。是否继续？",
    pageKey: String = unlockKey,
    onCheckedChangeUnlocked: suspend (Boolean) -> Unit,
) = AdUnlockSwitch(
    unlockKey = unlockKey,
    checked = checked,
    adRequired = adRequired,
    confirmTitle = confirmTitle,
    moodTips = moodTips,
    confirmMessage = confirmMessage,
    pageKey = pageKey,
    onCheckedChangeUnlocked = onCheckedChangeUnlocked,
) { c, enabled, unlocked, loading, onCheckedChange ->
    TextSwitch(
        modifier = modifier,
        title = title,
        subtitle = subtitle,
        checked = c,
        enabled = enabled,
        unfocusable = !unlocked,
        loading = loading,
        onCheckedChange = onCheckedChange,
        icon = iconImageVector,
    )
}
