/*
 * Pluggable source that loads AdsAppConfig from a given Context.
 */
package com.telnerix.ads.core.config

import android.content.Context

/**
 * 广告配置源；返回 null 表示没有当前包名可用的配置。
 */
interface AdsConfigProvider {
    fun load(context: Context): AdsAppConfig?
}
