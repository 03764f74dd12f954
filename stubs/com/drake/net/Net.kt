// Stand-in for the drake Net coroutine calls (com.drake.net: Get, Post, Put, Delete, NetConfig.initialize):
// each call runs on the IO dispatcher, detached from the caller's job, and yields the converted reply.
package com.drake.net

import android.content.Context
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import net.braretro.NetConfig
import okhttp3.OkHttpClient

@PublishedApi
internal inline fun <reified T : Any> CoroutineScope.call(path: String, method: Method, noinline block: BodyRequest.() -> Unit): Deferred<T> =
    async(Dispatchers.IO + SupervisorJob()) {
        // ensureActive only stops a call that has not started; once running, the OkHttp call is
        // never cancelled, whereas drake Net cancels a scope's requests when the scope ends.
        coroutineContext.ensureActive()
        BodyRequest().apply {
            url = path
            this.method = method
            block()
        }.execute<T>()
    }

inline fun <reified T : Any> CoroutineScope.Get(path: String, noinline block: BodyRequest.() -> Unit = {}) = call<T>(path, Method.GET, block)

inline fun <reified T : Any> CoroutineScope.Post(path: String, noinline block: BodyRequest.() -> Unit = {}) = call<T>(path, Method.POST, block)

inline fun <reified T : Any> CoroutineScope.Put(path: String, noinline block: BodyRequest.() -> Unit = {}) = call<T>(path, Method.PUT, block)

inline fun <reified T : Any> CoroutineScope.Delete(path: String, noinline block: BodyRequest.() -> Unit = {}) = call<T>(path, Method.DELETE, block)

/** Sets the app context and builds the client from [config] (timeouts, interceptors, and NetConfig's hooks). */
fun NetConfig.initialize(context: Context, config: OkHttpClient.Builder.() -> Unit = {}) {
    app = context
    httpClient = httpClient.newBuilder().apply(config).build()
}
