/*
 * Reads a bundled JSON asset, selects the apps entry whose packageName equals the running package,
 * and turns it into an AdsAppConfig. load handles reading and selection, parseApp checks the
 * required fields, and the helper parsers build placements, frequency settings and rules. Failures
 * are logged through the optional logger and yield null instead of throwing. Optional sections
 * that are absent fall back to defaults.
 */
package com.telnerix.ads.core.config

import android.content.Context

import com.telnerix.ads.core.log.AdsLogger

import org.json.JSONArray
import org.json.JSONObject

/**
 * 从 assets 读取 ads_config.json。
 */
class AssetsAdsConfigProvider(
    private val assetFileName: String = "ads_config.json",
    private val logger: AdsLogger? = null,
) : AdsConfigProvider {

    override fun load(context: Context): AdsAppConfig? {
        val pkg = context.packageName
        val text = try {
            // use closes the reader even when reading fails; any error, such as a missing asset,
            // ends in null.
            context.assets.open(assetFileName).bufferedReader().use { it.readText() }
        } catch (t: Throwable) {
            logger?.w(TAG, "读取 assets/$assetFileName 失败，pkg=$pkg", t)
            return null
        }

        val root = try {
            JSONObject(text)
        } catch (t: Throwable) {
            logger?.w(TAG, "解析 ads_config.json 失败（不是合法 JSON），pkg=$pkg", t)
            return null
        }

        // A missing apps array acts as empty, which leads straight to the not-found warning;
        // elements that aren't objects are skipped.
        val apps = root.optJSONArray("apps") ?: JSONArray()
        for (i in 0 until apps.length()) {
            val app = apps.optJSONObject(i) ?: continue
            // The first match decides the result: if it fails validation, null is returned and
            // later entries are not tried.
            if (app.optString("packageName") == pkg) {
                return parseApp(app)
            }
        }
        logger?.w(TAG, "ads_config.json 未找到当前包名配置，pkg=$pkg")
        return null
    }

    /**
     * 返回 null 表示缺少 packageName 等必填字段。
     */
    private fun parseApp(obj: JSONObject): AdsAppConfig? {
        val packageName = obj.optString("packageName")
        val appName = obj.optString("appName")
        val gmAppId = obj.optString("gmAppId")

        // optString gives an empty string for missing keys, so isBlank rejects both absent and
        // whitespace-only values.
        if (packageName.isBlank() || appName.isBlank() || gmAppId.isBlank()) {
            logger?.w(TAG, "App 配置缺少必填字段(packageName/appName/gmAppId)：$packageName")
            return null
        }

        // Without a placements object every type is null, so placementId returns null unless a
        // page override has an ID.
        val placements = obj.optJSONObject("placements")?.let { parsePlacements(it) } ?: AdsPlacements()

        val pagePlacements = buildMap {
            // When pagePlacements is absent the map stays empty; entries whose values aren't
            // objects are dropped.
            val pagePlacementsObj = obj.optJSONObject("pagePlacements") ?: return@buildMap
            val keys = pagePlacementsObj.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = pagePlacementsObj.optJSONObject(key) ?: continue
                put(key, parsePlacements(value))
            }
        }

        val interstitialFrequency = obj.optJSONObject("interstitialFrequency")
            ?.let { parseInterstitialFreq(it) }
            ?: InterstitialFrequencyConfig()

        return AdsAppConfig(
            packageName = packageName,
            appName = appName,
            gmAppId = gmAppId,
            placements = placements,
            pagePlacements = pagePlacements,
            interstitialFrequency = interstitialFrequency,
        )
    }

    private fun parsePlacements(obj: JSONObject): AdsPlacements {
        // ifBlank maps missing or blank IDs to null, e.g. "banner": "" gives banner = null.
        return AdsPlacements(
            splash = obj.optString("splash").ifBlank { null },
            reward = obj.optString("reward").ifBlank { null },
            feed = obj.optString("feed").ifBlank { null },
            banner = obj.optString("banner").ifBlank { null },
            interstitial = obj.optString("interstitial").ifBlank { null },
        )
    }

    private fun parseInterstitialFreq(obj: JSONObject): InterstitialFrequencyConfig {
        // Missing keys use defaults: enabled is true and the disable-after-install period is
        // 3_600_000 ms, which is one hour.
        val enabled = obj.optBoolean("enabled", true)
        val disableAfterInstallMs = obj.optLong("disableAfterInstallMs", 3_600_000L)
        // When defaultRule is absent, the rule from a default InterstitialFrequencyConfig is
        // reused.
        val defaultRule =
            obj.optJSONObject("defaultRule")?.let { parseRule(it, pagesFallback = emptyList()) }
                ?: InterstitialFrequencyConfig().defaultRule

        val rules = buildList {
            val arr = obj.optJSONArray("rules") ?: return@buildList
            for (i in 0 until arr.length()) {
                val ruleObj = arr.optJSONObject(i) ?: continue
                val pages = ruleObj.optJSONArray("pages")?.toStringList().orEmpty()
                add(parseRule(ruleObj, pagesFallback = pages))
            }
        }

        return InterstitialFrequencyConfig(
            enabled = enabled,
            disableAfterInstallMs = disableAfterInstallMs,
            rules = rules,
            defaultRule = defaultRule,
        )
    }

    private fun parseRule(obj: JSONObject, pagesFallback: List<String>): InterstitialFrequencyRule {
        // An explicit pages array wins even if it filters down to empty; only a missing array uses
        // the fallback.
        val pages = obj.optJSONArray("pages")?.toStringList() ?: pagesFallback
        val brands = obj.optJSONArray("brands")?.toStringList().orEmpty()
        val models = obj.optJSONArray("models")?.toStringList().orEmpty()
        // Negative values clamp to zero, e.g. maxShows -2 becomes 0; the defaults are 3 shows per
        // 600_000 ms, which is ten minutes.
        val maxShows = obj.optInt("maxShows", 3).coerceAtLeast(0)
        val windowMs = obj.optLong("windowMs", 600_000L).coerceAtLeast(0L)
        return InterstitialFrequencyRule(
            pages = pages,
            brands = brands,
            models = models,
            maxShows = maxShows,
            windowMs = windowMs,
        )
    }

    private fun org.json.JSONArray.toStringList(): List<String> {
        val list = ArrayList<String>(length())
        for (i in 0 until length()) {
            val v = optString(i)
            // Elements are read as strings and blank ones are dropped, so ["a", "", " "] becomes
            // ["a"].
            if (v.isNotBlank()) list.add(v)
        }
        return list
    }

    private companion object {
        const val TAG = "AssetsAdsConfig"
    }
}
