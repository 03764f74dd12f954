/*
 * Caps full-screen ad shows per pageKey with a fixed time window stored in SharedPreferences.
 * canShowInterstitial checks the window before a show, and recordInterstitialShown must run after
 * each show to open or advance it. Both methods stop limiting when the config is disabled, when
 * disableAfterInstallMs has passed since the first stored time, or when the chosen rule's limits
 * are zero or negative.
 */
package com.telnerix.ads.core.frequency

import android.content.Context
import android.os.Build
import com.telnerix.ads.core.config.InterstitialFrequencyConfig
import com.telnerix.ads.core.config.InterstitialFrequencyRule

class InterstitialFrequencyController(
    context: Context,
    private val prefsName: String = "ads_freq"
) {
    private val appContext = context.applicationContext
    /**
     * Holds install_time_ms plus i:<pageKey>.windowStart and .count for each page; both public
     * methods read and write these keys.
     */
    private val prefs = appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    private fun pickRule(config: InterstitialFrequencyConfig, pageKey: String): InterstitialFrequencyRule {
        val brand = Build.MANUFACTURER.orEmpty()
        val model = Build.MODEL.orEmpty()
        // The first matching rule wins, so the order of config.rules matters; if none matches,
        // defaultRule applies.
        return config.rules.firstOrNull { rule ->
            matchPage(rule, pageKey) && match(brand, rule.brands) && match(model, rule.models)
        } ?: config.defaultRule
    }

    private fun matchPage(rule: InterstitialFrequencyRule, pageKey: String): Boolean {
        // pages为空表示“适用所有页面”
        if (rule.pages.isEmpty()) return true
        return rule.pages.any { it.equals(pageKey, ignoreCase = true) }
    }

    /** 是否允许展示（用于 show 前判定）。 */
    fun canShowInterstitial(config: InterstitialFrequencyConfig, pageKey: String): Boolean {
        if (!config.enabled) return true

        // The first call stores the current time, so the exemption period counts from the first
        // check, not from the package install.
        val installTime = getOrInitInstallTimeMs()
        val now = System.currentTimeMillis()

        // 超过安装后的频控期，不再限制
        if (now - installTime >= config.disableAfterInstallMs) {
            return true
        }

        val rule = pickRule(config, pageKey)
        if (rule.maxShows <= 0 || rule.windowMs <= 0L) {
            return true
        }

        val keyBase = "i:$pageKey"
        val startKey = "$keyBase.windowStart"
        val countKey = "$keyBase.count"

        val start = prefs.getLong(startKey, 0L)
        val count = prefs.getInt(countKey, 0)

        // The window is fixed, not sliding. With maxShows 3 and windowMs 600000, a fourth show is
        // refused until 600000 ms after the first show.
        val inWindow = start > 0L && (now - start) < rule.windowMs
        if (!inWindow) {
            return true
        }

        return count < rule.maxShows
    }

    fun getOrInitInstallTimeMs(): Long {
        val key = "install_time_ms"
        val v = prefs.getLong(key, 0L)
        if (v > 0L) return v

        val now = System.currentTimeMillis()
        prefs.edit().putLong(key, now).apply()
        return now
    }

    fun recordInterstitialShown(config: InterstitialFrequencyConfig, pageKey: String) {
        if (!config.enabled) return

        val installTime = getOrInitInstallTimeMs()
        val now = System.currentTimeMillis()

        if (now - installTime >= config.disableAfterInstallMs) return

        val rule = pickRule(config, pageKey)
        // These gates mirror canShowInterstitial, so a show is counted only when the check would
        // have limited it.
        if (rule.maxShows <= 0 || rule.windowMs <= 0L) return

        val keyBase = "i:$pageKey"
        val startKey = "$keyBase.windowStart"
        val countKey = "$keyBase.count"

        val start = prefs.getLong(startKey, 0L)
        val count = prefs.getInt(countKey, 0)

        val inWindow = start > 0L && (now - start) < rule.windowMs
        // A missing or expired window restarts at now with this show counted as 1.
        if (!inWindow) {
            prefs.edit()
                .putLong(startKey, now)
                .putInt(countKey, 1)
                .apply()
            return
        }

        // apply updates the in-memory value at once, so the next canShowInterstitial call sees the
        // new count.
        prefs.edit().putInt(countKey, maxOf(0, count) + 1).apply()
    }

    /**
     * Matches ignore case, and an empty allow list accepts any value.
     */
    private fun match(value: String, allow: List<String>): Boolean {
        if (allow.isEmpty()) return true
        return allow.any { it.equals(value, ignoreCase = true) }
    }
}
