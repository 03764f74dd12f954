// Stand-in for the drake Net hooks (com.drake.net.interceptor): the app's request interceptor, and the log of each call.
package com.drake.net.interceptor

import android.util.Log
import com.drake.net.request.BaseRequest
import net.braretro.NetConfig
import okhttp3.Interceptor
import okhttp3.Response

/** Set as NetConfig.requestInterceptor; sees every request after its own block ran, e.g. to add common headers. */
interface RequestInterceptor {
    fun interceptor(request: BaseRequest)
}

/** Logs method, url and status of each call under NetConfig.logTag while NetConfig.loggingEnabled. */
class LoggingInterceptor private constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (NetConfig.loggingEnabled) Log.d(NetConfig.logTag, "${response.request.method} ${response.request.url} ${response.code}")
        return response
    }

    companion object {
        @JvmField val instance = LoggingInterceptor()
    }
}
