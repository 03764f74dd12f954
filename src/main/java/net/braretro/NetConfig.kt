/*
 * Holds process-wide network settings as mutable properties of one singleton. These cover the
 * OkHttp client, an optional cache and request interceptor, logging switches, a pending-request
 * queue, the converter and error-handler defaults, and an IO coroutine scope. Callers read and
 * reassign these properties directly.
 */
package net.braretro

import android.content.Context
import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.LoggingInterceptor
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.scope.NetErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.Cache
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
     * Null by default, so no response cache is configured here.
     */
    var cacheStore: Cache? = null

    var requestInterceptor: RequestInterceptor? = null

    // 日志配置
    var logTag: String = "NET_LOG"
    /**
     * Logging is on unless a caller turns it off.
     */
    var loggingEnabled: Boolean = true

    /**
     * A concurrent queue, so requests can be added and removed from several threads without
     * external locking.
     */
    val pendingRequests = ConcurrentLinkedQueue<Any>()

    // 应用上下文
    lateinit var app: Context

    var converter: NetConverter = NetConverter.DEFAULT
    var errorHandler: NetErrorHandler = NetErrorHandler.DEFAULT
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others in this scope. Nothing
     * here cancels the scope.
     */
    val ioScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
}
