/*
 * Keeps at most one preloaded splash ad per process, along with its code id and the time it was
 * stored. put destroys any earlier ad first, and takeIfValid hands the ad out only once.
 */
package com.telnerix.ads.gromore.splash

import com.bytedance.sdk.openadsdk.CSJSplashAd

/**
 * GroMore/Pangle 开屏广告缓存（进程内单例）：
 * - 只缓存一个预加载的 CSJSplashAd，取出后即清空
 */
object GroMoreSplashAdCache {
    @Volatile private var cached: CSJSplashAd? = null
    @Volatile private var cachedCodeId: String? = null
    @Volatile private var cachedAtMs: Long = 0L

    fun put(codeId: String, ad: CSJSplashAd) {
        clear()
        cached = ad
        cachedCodeId = codeId
        cachedAtMs = System.currentTimeMillis()
    }

    fun takeIfValid(codeId: String, maxAgeMs: Long): CSJSplashAd? {
        val ad = cached ?: return null
        if (cachedCodeId != codeId) return null
        val ageMs = System.currentTimeMillis() - cachedAtMs
        // An age that is negative or above maxAgeMs (for example 300001 ms against a limit of
        // 300000) destroys the ad.
        if (ageMs !in 0..maxAgeMs) {
            clear()
            return null
        }
        // These fields are reset without calling destroy, because the caller now owns the ad.
        cached = null
        cachedCodeId = null
        cachedAtMs = 0L
        return ad
    }

    fun clear() {
        val old = cached
        cached = null
        cachedCodeId = null
        cachedAtMs = 0L
        runCatching { old?.mediationManager?.destroy() }
    }
}
