/*
 * Every accessor returns defaultApp, so calling any of them before it is set throws
 * UninitializedPropertyAccessException.
 */
package com.telnerix.call

import android.app.Application
import android.content.Context

/**
 * 旧版本代码取 Application 的入口。App.onCreate 里设置：APP.defaultApp = this
 */
object APP {
    lateinit var defaultApp: Application

    @get:JvmName("instanceValue")
    val instance: Application get() = defaultApp

    fun instance(): Application = defaultApp

    fun getInstance(): Application = defaultApp

    val appState = AppState()
}

class AppState {
    /** 分组限制开关：ForegroundService 轮询时为 true 才检查限制分组 */
    var limitEnabled = true

    fun currentContext(): Application = APP.defaultApp
}

/**
 * Reads the shared APP.appState; the receiver Context itself is not used.
 */
val Context.limitEnabled: Boolean get() = APP.appState.limitEnabled
