package net.braretro

import android.content.Context
import app.core.AppRequestHelper
import converter.ConverterHolder
import converter.ResponseConverter
import dispatch.IoScopeProvider
import dispatch.RequestDispatcher
import interceptor.LoggingInterceptor
import io.cache.CacheEntry
import okhttp3.OkHttpClient
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 网络层统一配置入口。
 * 管理 OkHttp 客户端、日志与应用上下文等全局设置。
 */
object NetConfig {

    // OkHttpClient（日志拦截器只添加一次）
    var httpClient: OkHttpClient = OkHttpClient.Builder()
        .apply {
            if (!interceptors().contains(LoggingInterceptor.instance)) {
                addInterceptor(LoggingInterceptor.instance)
            }
        }
        .build()

    /**
     * Null until the app assigns it; readers must handle its absence.
     */
    var cacheStore: CacheEntry? = null

    var repository: AppRequestHelper? = null

    // 日志配置
    var logTag: String = "NET_LOG"
    var loggingEnabled: Boolean = true

    /**
     * Thread-safe queue, so requests can be added and drained from different threads without extra
     * locking.
     */
    val pendingRequests = ConcurrentLinkedQueue<Any>()

    // 应用上下文
    lateinit var app: Context

    var logSink: ResponseConverter = ConverterHolder.instance
    var dispatcher: RequestDispatcher = IoScopeProvider.defaultDispatcher
    val ioScope: IoScopeProvider = IoScopeProvider.instance
}
