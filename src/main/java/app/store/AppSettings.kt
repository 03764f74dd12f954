package app.store

import app.theme.ThemeConfig
import com.telnerix.call.utils.CountdownThresholdOption
import com.telnerix.call.utils.FontSizeOption
import com.telnerix.call.utils.UpdateChannelOption
import kotlinx.serialization.Serializable

/**
 * All persistent preferences are stored in a single [AppSettings] object.
 *
 * Fields left at their declared default may be omitted when encoding and are
 * restored from that default when decoding.
 */
@Serializable(with = StoreSerializer::class)
data class AppSettings(
    val agreePrivacy: Boolean = false,
    val showTips: Boolean = true,
    val autoCheckAppUpdate: Boolean = false,
    val hasHuaWeiNotifyTips: Boolean = false,
    val hasHuaWeiAgreeNotify: Boolean = false,
    val enableService: Boolean = false,
    val enableFocusEnforceMode: Boolean = false,
    val enableAbFloatWindow: Boolean = true,
    val enableCountDownAbFloatWindow: Boolean = false,
    val enableCountUpAbFloatWindow: Boolean = false,
    val enableFingerprint: Boolean = false,
    val enablePassword: Boolean = false,
    val password: String = "",
    val countdownThresholdMinutes: Int = CountdownThresholdOption.Min10.value.toInt(),
    val enableStatusService: Boolean = true,
    val backgroundMusicSelectIndex: Int = 0,
    val pageIndex: Int = 0,
    val limitPageIndex: Int = 0,
    val excludeFromRecents: Boolean = false,
    val log2FileSwitch: Boolean = true,
    val enableAntiUninstall: Boolean = false,
    val enableForbidInstall: Boolean = false,
    val keepScreenOn: Boolean = false,
    val endPlayRing: Boolean = false,
    val endPlayVibrate: Boolean = false,
    /** Set of ad-unlock keys; empty = nothing unlocked. */
    val adUnlockKeys: Set<String> = emptySet(),
    /** Font size scale option; matches [FontSizeOption] value. */
    val fontSizeOption: Int = FontSizeOption.Default.value.toInt(),
    /** In-app update channel; matches [UpdateChannelOption] value. Default = Stable. */
    val updateChannelOption: Int = UpdateChannelOption.Stable.value.toInt(),
    val themeConfig: ThemeConfig = ThemeConfig(),
    val navBarConfig: NavBarConfig = NavBarConfig(),
    val deviceLimitConfig: DeviceLimitConfig = DeviceLimitConfig(),
    val focusTimerConfig: FocusTimerConfig = FocusTimerConfig(),
) {
    /** These settings with another device limit config (for Java callers, which cannot use copy's defaults). */
    fun withDeviceLimitConfig(config: DeviceLimitConfig) = copy(deviceLimitConfig = config)
}
