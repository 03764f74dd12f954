/*
 * Connects the shared Ads entry point to a GroMore provider. It offers caching of device
 * identifiers, plain initialization, asynchronous initialization that first looks up an OAID, and
 * release. initializeAsync caches a non-blank OAID through GroMoreAdsProvider before calling
 * initialize, so the value is stored before the SDK starts. The OAID lookup is capped at three
 * seconds, and as written it yields null, so startup goes ahead with an empty OAID.
 */
package com.telnerix.ads.gromore

import android.content.Context
import com.telnerix.ads.core.Ads
import com.telnerix.ads.core.config.AdsConfigProvider
import com.telnerix.ads.core.config.AssetsAdsConfigProvider
import com.telnerix.ads.core.log.AdsLogger
import com.telnerix.ads.core.log.AndroidAdsLogger
import kotlinx.coroutines.withTimeoutOrNull

/**
 * GroMore 广告快捷入口。
 */
object GroMoreAds {

    private const val TAG = "GroMoreAds"
    /**
     * Upper bound for the OAID lookup in fetchOaid; if it runs past this, the lookup gives null.
     */
    private const val OAID_TIMEOUT_MS = 3_000L

    /**
     * 缓存敏感数据（包括 OAID）。
     */
    fun cacheSensitiveData(
        context: Context,
        androidId: String? = null,
        devImei: String? = null,
        macAddress: String? = null,
        devOaid: String? = null,
        customAppList: List<String>? = null,
        customDevImeis: List<String>? = null,
    ) {
        GroMoreAdsProvider.cacheSensitiveData(
            context = context,
            androidId = androidId,
            devImei = devImei,
            macAddress = macAddress,
            devOaid = devOaid,
            customAppList = customAppList,
            customDevImeis = customDevImeis
        )
    }

    /**
     * 同步初始化（仅做 SDK 初始化，不处理 OAID）。
     */
    fun initialize(
        context: Context,
        configProvider: AdsConfigProvider = AssetsAdsConfigProvider(),
        logger: AdsLogger = AndroidAdsLogger()
    ): Boolean {
        // A new GroMoreAdsProvider is built on each call, and the Boolean is whatever
        // Ads.initialize reports.
        return Ads.initialize(context, GroMoreAdsProvider(), configProvider, logger)
    }

    /**
     * 异步初始化：获取 OAID 后再完成 SDK 初始化。
     * 
     * 注意：会先缓存 OAID 到 Provider，再调用 initialize。
     */
    suspend fun initializeAsync(
        context: Context,
        configProvider: AdsConfigProvider = AssetsAdsConfigProvider(),
        logger: AdsLogger = AndroidAdsLogger()
    ): Boolean {
        // A timeout and a missing service both give null, and orEmpty turns that into "", so a
        // single blank check covers both cases.
        val oaid = fetchOaid(context, logger).orEmpty()
        // Only whether the OAID is empty is logged, never the value itself.
        logger.i(TAG, "OAID 获取完成: ${if (oaid.isBlank()) "<empty>" else "<non-empty>"}")
        // This runs only when an OAID was obtained, so data cached earlier is kept otherwise.
        if (oaid.isNotBlank()) {
            cacheSensitiveData(context = context, devOaid = oaid)
        }
        // Initialization runs whether or not an OAID was found.
        return initialize(context, configProvider, logger)
    }

    /**
     * 释放所有资源。
     */
    fun release() {
        Ads.release()
    }

    private suspend fun fetchOaid(context: Context, logger: AdsLogger): String? {
        // 超时后返回 null
        return withTimeoutOrNull(OAID_TIMEOUT_MS) {
            fetchOaidBlock(context, logger)
        }
    }

    /**
     * OAID 由设备厂商的 OAID 服务提供；本工程未打包该服务，返回 null（按空 OAID 继续初始化）。
     */
    private suspend fun fetchOaidBlock(context: Context, logger: AdsLogger): String? {
        logger.i(TAG, "OAID 服务不可用，pkg=${context.packageName}")
        // Always null here, so initializeAsync never caches an OAID.
        return null
    }
}
