/*
 * Connects the GroMore mediation SDK to the AdsProvider contract. initialize stores the app
 * config, reloads device identifiers from SharedPreferences into a cache shared by the whole
 * process, and calls TTAdSdk.init and then TTAdSdk.start; it does this only once, until release
 * clears the flag. The SDK always runs in mediation mode with a custom controller that turns off
 * every permission-based capability and instead returns identifiers from that cache, read at the
 * moment the SDK asks. cacheSensitiveData writes the cache and its persisted copy.
 * createRewardIntent relies on the config kept by initialize to resolve the reward placement.
 */
package com.telnerix.ads.gromore

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Build
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig
import com.telnerix.ads.core.AdsProvider
import com.telnerix.ads.core.config.AdType
import com.telnerix.ads.core.config.AdsAppConfig
import com.telnerix.ads.core.log.AdsLogger
import com.telnerix.ads.core.reward.RewardIntentCodec
import com.telnerix.ads.core.reward.RewardRequest
import com.telnerix.ads.gromore.reward.GroMoreRewardAdActivity
import java.util.concurrent.atomic.AtomicLong

/**
 * GroMore (穿山甲聚合) provider.
 *
 * Initialization model:
 * - Calls [TTAdSdk.init] once with a [TTAdConfig] built from [AdsAppConfig] in mediation mode.
 * - Calls [TTAdSdk.start] with a [TTAdSdk.Callback] so we know when SDK is ready.
 * - We do NOT fake init success; if TTAdSdk.init throws, the error propagates.
 */
class GroMoreAdsProvider : AdsProvider {

    override val name: String = "gromore"

    /**
     * Set by initialize and cleared by release. While it is null, createRewardIntent puts null
     * code id and app name extras into the intent.
     */
    @Volatile
    private var currentConfig: AdsAppConfig? = null

    /**
     * Set only after init and start have been called, not when the start callback succeeds. A
     * start failure therefore still counts as initialized.
     */
    @Volatile
    private var inited = false

    override fun initialize(appContext: Context, config: AdsAppConfig, logger: AdsLogger) {
        // Keep config so later reward intents can resolve placements.
        currentConfig = config
        // Runs on every call, even when initialization is skipped below. The in-memory cache is
        // replaced by whatever was last persisted.
        loadSensitiveDataCache(appContext)

        // Skip re-init if already initialized.
        if (inited) {
            logger.i(TAG, "TTAdSdk already inited, skip. appId=${config.gmAppId}")
            return
        }

        // The debug flag passed to the SDK follows the app's manifest debuggable flag, not a value
        // from the config.
        val debuggable = isDebuggable(appContext)
        logger.i(TAG, "TTAdSdk.init starting appId=${config.gmAppId} useMediation=true debug=$debuggable")

        val ttAdConfig = buildConfig(config, debuggable)

        // No try/catch here. If init throws, the error reaches the caller and inited stays false,
        // so a later call tries again.
        TTAdSdk.init(appContext, ttAdConfig)

        // Start with callback so we know when SDK is ready
        TTAdSdk.start(object : TTAdSdk.Callback {
            // The start outcome is only logged. Neither success nor fail changes provider state.
            override fun success() {
                logger.i(TAG, "TTAdSdk.start success")
            }

            override fun fail(code: Int, msg: String?) {
                logger.i(TAG, "TTAdSdk.start fail code=$code msg=$msg")
            }
        })
        inited = true

        logger.i(TAG, "TTAdSdk.init called, waiting for start callback. appId=${config.gmAppId}")
    }

    /**
     * Resolution is left entirely to the config. appContext is not used.
     */
    override fun placementId(appContext: Context, config: AdsAppConfig, type: AdType, pageKey: String?): String? {
        return config.placementId(type, pageKey)
    }

    /**
     * Logical release only.
     *
     * Does NOT call any SDK pause/resume/cleanup methods.
     */
    override fun release(logger: AdsLogger) {
        currentConfig = null
        // Clearing the flag means the next initialize calls TTAdSdk.init and start again. No SDK
        // teardown happens in between.
        inited = false
        logger.i(TAG, "GroMoreAdsProvider released (logical)")
    }

    override fun createRewardIntent(appContext: Context, request: RewardRequest): Intent {
        val config = currentConfig
        // Uses the Reward ad type with the request's pageKey. The result is null when no config is
        // held or the config has no matching placement.
        val codeId = config?.placementId(AdType.Reward, request.pageKey)
        return Intent(appContext, GroMoreRewardAdActivity::class.java).apply {
            RewardIntentCodec.encodeRequest(this, request)
            putExtra(EXTRA_CODE_ID, codeId)
            putExtra(EXTRA_APP_NAME, config?.appName)
        }
    }

    /**
     * Build [TTAdConfig] from [AdsAppConfig]. Uses mediation mode.
     *
     * Privacy configs are supplied via the [TTCustomController] and its [MediationPrivacyConfig].
     */
    private fun buildConfig(config: AdsAppConfig, debuggable: Boolean): TTAdConfig {
        // Multi-process support is off and mediation is on. The same controller instance is reused
        // on every build.
        return TTAdConfig.Builder()
            .appId(config.gmAppId)
            .appName(config.appName)
            .debug(debuggable)
            .supportMultiProcess(false)
            .useMediation(true)
            .customController(defaultCustomController)
            .setMediationConfig(
                MediationConfig.Builder()
                    .setMediationConfigUserInfoForSegment(buildUserInfo(config))
                    .build()
            )
            .build()
    }

    /**
     * Cached [TTCustomController] — created once, reused by [buildConfig].
     * All can-use switches are disabled; device identifiers come from the sensitive data cache.
     */
    private val defaultCustomController: TTCustomController = object : TTCustomController() {
        // Each capability switch returns false, so the SDK is told not to collect these on its
        // own. The getters below supply values instead.
        override fun isCanUseLocation(): Boolean = false
        override fun isCanUseAndroidId(): Boolean = false
        override fun isCanUsePhoneState(): Boolean = false
        override fun isCanUseWifiState(): Boolean = false
        override fun isCanUseWriteExternal(): Boolean = false
        override fun alist(): Boolean = false
        override fun isCanUseMessage(): Boolean = false
        override fun isCanUsePermissionRecordAudio(): Boolean = false

        // A new privacy config object is created on each call. Its list getters read the cache at
        // call time, so later cacheSensitiveData calls are seen.
        override fun getMediationPrivacyConfig(): MediationPrivacyConfig {
            return object : MediationPrivacyConfig() {
                override fun isLimitPersonalAds(): Boolean = false
                override fun isProgrammaticRecommend(): Boolean = false
                override fun getCustomAppList(): List<String>? = sensitiveDataCache.customAppList
                override fun getCustomDevImeis(): List<String>? = sensitiveDataCache.customDevImeis
                override fun isCanUseOaid(): Boolean = false
            }
        }

        // Empty strings come back when nothing has been cached. The cache fields default to "" and
        // are never null.
        override fun getDevImei(): String? = sensitiveDataCache.devImei

        override fun getAndroidId(): String? = sensitiveDataCache.androidId

        override fun getDevOaid(): String? = sensitiveDataCache.devOaid

        override fun getMacAddress(): String? = sensitiveDataCache.macAddress
    }

    /**
     * User segment info: package name as user id, device manufacturer/model as channel/subChannel.
     */
    private fun buildUserInfo(config: AdsAppConfig): MediationConfigUserInfoForSegment {
        // userId is the config's package name, and channel and subChannel are the device
        // manufacturer and model. The other segment fields are fixed constants.
        return MediationConfigUserInfoForSegment().apply {
            userId = config.packageName
            gender = "unknown"
            channel = Build.MANUFACTURER ?: ""
            subChannel = Build.MODEL ?: ""
            age = 0
            userValueGroup = "default"
        }
    }

    /** 判断当前设备是否属于 OPPO 系（OPPO/OnePlus/realme）。 */
    fun isOppoFamily(): Boolean {
        // Lowercases the manufacturer and matches three substrings. A missing manufacturer becomes
        // "", which matches none of them.
        val m = Build.MANUFACTURER?.lowercase() ?: ""
        return m.contains("oppo") || m.contains("oneplus") || m.contains("realme")
    }

    /**
     * OPPO 系 dev_oaid 频控返回值。
     * 1. 非 OPPO 系直接返回 sensitiveDataCache.devOaid。
     * 2. OPPO 系：固定 60 秒内只返回缓存值，不打延迟。
     */
    private fun getDevOaidThrottled(): String {
        // On other manufacturers the cached value is returned on every call with no throttling.
        val raw = sensitiveDataCache.devOaid
        if (!isOppoFamily()) return raw

        val now = System.currentTimeMillis()
        val last = oaidLastReturnedAt.get()

        // Example: the first call finds last = 0, so now − 0 ≥ 60000 and a new window starts at T.
        // A call at T+30s returns the stored value; a call at T+61s refreshes it. If the stored
        // value is blank, the current raw value is returned.
        if (now - last < OAID_THROTTLE_MS) {
            // 频控窗内：返回上次缓存的值（为空时返回当前值）
            return oaidLastValue.ifBlank { raw }
        }

        // 新窗口：更新缓存值和时间戳，立即返回
        oaidLastReturnedAt.set(now)
        // The timestamp is set before the value. A call that overlaps this step can still see the
        // old value within the new window.
        oaidLastValue = raw
        return raw
    }

    private fun isDebuggable(context: Context): Boolean {
        val flags = context.applicationInfo.flags
        // Tests the FLAG_DEBUGGABLE bit in the application's flag mask.
        return (flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    companion object {

        /**
         * Extra keys that go into the reward intent next to the encoded RewardRequest.
         */
        const val EXTRA_CODE_ID = "ads.codeId"
        const val EXTRA_APP_NAME = "ads.appName"

        // ── Sensitive data persistent cache ──
        private const val PREF_NAME = "gromore_sensitive_cache"
        private const val KEY_ANDROID_ID = "android_id"
        private const val KEY_DEV_IMEI = "dev_imei"
        private const val KEY_MAC = "mac_address"
        private const val KEY_DEV_OAID = "dev_oaid"
        private const val KEY_CUSTOM_APP_LIST = "custom_app_list"
        private const val KEY_CUSTOM_DEV_IMEIS = "custom_dev_imeis"

        /**
         * An immutable snapshot. Updates replace the whole object, so a reader never sees fields
         * from two different writes.
         */
        data class SensitiveDataCache(
            val androidId: String = "",
            val devImei: String = "",
            val macAddress: String = "",
            val devOaid: String = "",
            val customAppList: List<String> = emptyList(),
            val customDevImeis: List<String> = emptyList()
        )

        /**
         * Belongs to the companion, so every provider instance and the custom controller share one
         * cache.
         */
        @Volatile
        private var sensitiveDataCache = SensitiveDataCache()

        // ── OPPO / OnePlus / realme dev_oaid 频控 ──
        private const val OAID_THROTTLE_MS = 60_000L
        /**
         * Starts at 0, so the first throttled read always opens a new window.
         */
        private val oaidLastReturnedAt = AtomicLong(0)
        @Volatile private var oaidLastValue: String = ""

        /**
         * 更新内存中的敏感数据缓存，同时持久化到 SharedPreferences。
         */
        internal fun cacheSensitiveData(context: Context, androidId: String? = null,
                                        devImei: String? = null, macAddress: String? = null,
                                        devOaid: String? = null,
                                        customAppList: List<String>? = null,
                                        customDevImeis: List<String>? = null) {
            // Each call replaces every field. An omitted or null argument becomes empty rather
            // than keeping its earlier value. The lists are stored as string sets, so
            // ["a","b","a"] comes back as a and b, with duplicates and order lost.
            sensitiveDataCache = SensitiveDataCache(
                androidId = androidId.orEmpty(),
                devImei = devImei.orEmpty(),
                macAddress = macAddress.orEmpty(),
                devOaid = devOaid.orEmpty(),
                customAppList = customAppList.orEmpty(),
                customDevImeis = customDevImeis.orEmpty()
            )
            // 持久化
            context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_ANDROID_ID, sensitiveDataCache.androidId)
                .putString(KEY_DEV_IMEI, sensitiveDataCache.devImei)
                .putString(KEY_MAC, sensitiveDataCache.macAddress)
                .putString(KEY_DEV_OAID, sensitiveDataCache.devOaid)
                .putStringSet(KEY_CUSTOM_APP_LIST, sensitiveDataCache.customAppList.toSet())
                .putStringSet(KEY_CUSTOM_DEV_IMEIS, sensitiveDataCache.customDevImeis.toSet())
                .apply()
        }

        /**
         * 从 SharedPreferences 恢复敏感数据缓存。
         */
        internal fun loadSensitiveDataCache(context: Context) {
            // Uses the application context and private mode, matching the writer's file name and
            // keys.
            val prefs = context.applicationContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            // Missing keys load as empty values, so a fresh install gives the same result as the
            // default SensitiveDataCache.
            sensitiveDataCache = SensitiveDataCache(
                androidId = prefs.getString(KEY_ANDROID_ID, "").orEmpty(),
                devImei = prefs.getString(KEY_DEV_IMEI, "").orEmpty(),
                macAddress = prefs.getString(KEY_MAC, "").orEmpty(),
                devOaid = prefs.getString(KEY_DEV_OAID, "").orEmpty(),
                customAppList = prefs.getStringSet(KEY_CUSTOM_APP_LIST, emptySet())?.toList().orEmpty(),
                customDevImeis = prefs.getStringSet(KEY_CUSTOM_DEV_IMEIS, emptySet())?.toList().orEmpty()
            )
        }

        private const val TAG = "GroMoreAdsProvider"
    }
}
