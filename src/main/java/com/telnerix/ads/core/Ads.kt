/*
 * Holds one process-wide ad setup (application context, loaded config, injected provider and
 * logger) in an immutable State swapped atomically, and forwards ad requests to the provider.
 * createRewardIntent needs a prior initialize and otherwise throws IllegalStateException. config,
 * isReady, placementId and logger read the current snapshot and return null or false when parts
 * are missing. initialize and release are synchronized and replace the whole State in one step,
 * and release keeps the logger.
 */
package com.telnerix.ads.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.telnerix.ads.core.config.AdType
import com.telnerix.ads.core.config.AdsAppConfig
import com.telnerix.ads.core.config.AdsConfigProvider
import com.telnerix.ads.core.config.AssetsAdsConfigProvider
import com.telnerix.ads.core.log.AdsLogger
import com.telnerix.ads.core.log.AndroidAdsLogger
import com.telnerix.ads.core.reward.RewardRequest
import java.util.concurrent.atomic.AtomicReference

/**
 * 通用广告对外入口（统一入口）。
 *
 * 业务侧使用方式建议：
 * - 打开页面：`Ads.createRewardIntent(this, request)` -> `startActivity(intent)`
 *
 * 注意：
 * - initialize 放在 `Application.onCreate()` 或启动页最早期调用。
 */
object Ads {

    /**
     * Every field but logger stays null until initialize stores all of them together. Readers take
     * one snapshot, so they never mix fields from two setups.
     */
    private data class State(
        val appContext: Context? = null,
        val config: AdsAppConfig? = null,
        val provider: AdsProvider? = null,
        val logger: AdsLogger = AndroidAdsLogger(),
    )

    /**
     * Non-null form of State built by requireState, so callers use the fields without null checks.
     */
    private data class RequiredState(
        val appContext: Context,
        val config: AdsAppConfig,
        val provider: AdsProvider,
        val logger: AdsLogger,
    )

    private const val TAG: String = "Ads"
    private val stateRef: AtomicReference<State> = AtomicReference(State())

    private fun requireState(): RequiredState {
        // Checks context, then config, then provider, and throws for the first one that is
        // missing.
        val s = stateRef.get()
        val ctx = s.appContext ?: throw IllegalStateException("Ads not initialized: appContext is null")
        val cfg = s.config ?: throw IllegalStateException("Ads not initialized: config is null")
        val p = s.provider ?: throw IllegalStateException("Ads not initialized: provider is null")
        return RequiredState(appContext = ctx, config = cfg, provider = p, logger = s.logger)
    }

    /**
     * 当前配置。
     *
     * 注意：
     * - 未初始化、配置缺失或已释放时为 null。
     */
    fun config(): AdsAppConfig? = stateRef.get().config

    /**
     * 初始化广告 SDK（全应用生效）。
     *
     * @param context 推荐传 `applicationContext`（传入 Activity 也会被降级为 `context.applicationContext`）。
     * @param configProvider 配置源（默认：assets/ads_config.json）
     * @param provider 广告提供方（由业务工程选择并注入）
     * @param logger 日志输出器（默认 Android logcat）
     *
     * @return 是否初始化成功（config 缺失或 provider 异常时为 false）
     */
    @Synchronized
    fun initialize(
        context: Context,
        provider: AdsProvider,
        configProvider: AdsConfigProvider = AssetsAdsConfigProvider(),
        logger: AdsLogger = AndroidAdsLogger(),
    ): Boolean {
        // Only the application context is kept, even when an Activity is passed, so the singleton
        // does not hold the Activity.
        val appCtx = context.applicationContext
        val config = configProvider.load(appCtx)
        // A missing config returns before any state changes, so a previous setup stays in place.
        if (config == null) {
            logger.w(TAG, "初始化失败：未加载到 ads_config.json（或缺少当前包名配置），pkg=${appCtx.packageName}")
            return false
        }

        // 同 provider + 同 config 时不释放旧 provider
        val current = stateRef.get()
        // The old provider is released only when the provider name or the config differs.
        // Re-initializing with the same name and an equal config keeps it and just calls
        // initialize again.
        if (current.provider?.name != provider.name || current.config != config) {
            // 若已有旧 provider，先尝试释放
            current.provider?.let { old ->
                current.appContext?.let {
                    // Release runs only if the old state had a context. Failures are logged with
                    // the new logger and ignored.
                    runCatching { old.release(logger) }
                        .onFailure { t -> logger.w(TAG, "release 失败：${old.name}", t) }
                }
            }
        }

        // The state is stored before provider.initialize runs. If that throws, initialize returns
        // false, but this provider and config stay in place.
        stateRef.set(State(appContext = appCtx, config = config, provider = provider, logger = logger))
        runCatching { provider.initialize(appCtx, config, logger) }
            .onSuccess { logger.i(TAG, "初始化成功 provider=${provider.name}, pkg=${config.packageName}") }
            .onFailure { t -> logger.e(TAG, "provider 初始化异常：${provider.name}", t); return false }
        return true
    }

    /**
     * 当前是否已成功初始化（通常用于 UI 侧判断是否展示入口）。
     *
     * 说明：
     * - `true` 表示 `appContext/config/provider` 均不为空。
     */
    fun isReady(): Boolean {
        val s = stateRef.get()
        // This checks only that the fields are non-null, not that provider.initialize succeeded.
        return s.appContext != null && s.config != null && s.provider != null
    }

    /**
     * 释放全局单例持有的资源。
     *
     * 说明：
     * - 释放后 [Ads.isReady] 会变为 false，需要重新 [Ads.initialize] 才能使用。
     */
    @Synchronized
    fun release() {
        val s = stateRef.get()
        // With no provider, release does nothing and keeps any stored context or config.
        val provider = s.provider ?: return
        runCatching { provider.release(s.logger) }
            .onFailure { t -> s.logger.w(TAG, "release 失败：${provider.name}", t) }

        // 保留 logger，清空其它状态
        stateRef.set(State(logger = s.logger))
    }

    /**
     * 暴露日志输出器。
     */
    fun logger(): AdsLogger = stateRef.get().logger

    /**
     * 获取指定 AdType(+pageKey) 的广告位 ID（从 ads_config.json 读取）。
     */
    fun placementId(type: AdType, pageKey: String? = null): String? {
        val s = stateRef.get()
        // Returns null instead of throwing when any part is missing.
        val ctx = s.appContext ?: return null
        val provider = s.provider ?: return null
        val cfg = s.config ?: return null
        return provider.placementId(ctx, cfg, type, pageKey)
    }

    /**
     * 创建“拉起广告”Intent。
     * 业务侧可直接 startActivity(intent)。
     *
     * 默认行为：若传入的 context 不是 Activity，会自动追加 [Intent.FLAG_ACTIVITY_NEW_TASK]。
     */
    fun createRewardIntent(context: Context, request: RewardRequest): Intent {
        val s = requireState()
        // The provider builds the intent with the application context. The caller's context
        // decides only the task flag.
        val intent = s.provider.createRewardIntent(s.appContext, request)
        if (context !is Activity) {
            // Starting an activity from a non-Activity context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return intent
    }

    fun createRewardIntent(request: RewardRequest): Intent {
        // The stored application context is not an Activity, so this overload's intent gets
        // FLAG_ACTIVITY_NEW_TASK.
        return createRewardIntent(requireState().appContext, request)
    }
}
