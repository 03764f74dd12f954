// Stand-in for the drake Net request builder (com.drake.net.request): url, method, headers and body of one call,
// built into an OkHttp request and run on the client from the app's NetConfig (net.braretro.NetConfig).
// The system property app.api.base (e.g. http://127.0.0.1:8080) points the placeholder hosts (*.example) at that server.
package com.drake.net.request

import com.drake.net.exception.ConvertException
import com.drake.net.exception.HttpFailureException
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetException
import com.drake.net.exception.NetSocketTimeoutException
import com.drake.net.exception.URLParseException
import net.braretro.NetConfig
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

enum class Method { GET, POST, PUT, DELETE }

object MediaConst {
    @JvmField val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
}

open class BaseRequest {
    var url: String = ""
    var method: Method = Method.GET
    var okHttpClient: OkHttpClient = NetConfig.httpClient
    val okHttpRequest: Request.Builder = Request.Builder()

    fun addHeader(name: String, value: String) {
        okHttpRequest.addHeader(name, value)
    }

    open fun body(): RequestBody? = null

    fun buildRequest(): Request {
        // The url must be absolute: drake Net prepends NetConfig.host to a relative path, but here
        // a relative path throws URLParseException.
        var httpUrl = url.toHttpUrlOrNull() ?: throw URLParseException(url)
        val base = System.getProperty("app.api.base")?.toHttpUrlOrNull()
        if (base != null && httpUrl.host.endsWith(".example")) {
            httpUrl = httpUrl.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        }
        val body = if (method == Method.GET) null else body() ?: ByteArray(0).toRequestBody()
        return okHttpRequest.url(httpUrl).method(method.name, body).build()
    }

    /** Runs the call on this thread and converts the reply with NetConfig.converter to [type] (an instance of [cls]). */
    @OptIn(ExperimentalStdlibApi::class)
    fun execute(type: KType, cls: Class<*>): Any {
        NetConfig.requestInterceptor?.interceptor(this)
        okHttpRequest.tag(KType::class.java, type)
        val request = buildRequest()
        val response = try {
            okHttpClient.newCall(request).execute()
        } catch (e: ConnectException) {
            throw NetConnectException(request, e.message, e)
        } catch (e: SocketTimeoutException) {
            throw NetSocketTimeoutException(request, e.message, e)
        } catch (e: UnknownHostException) {
            // Passed on unwrapped, where drake Net throws its NetUnknownHostException.
            throw e
        } catch (e: java.io.IOException) {
            throw HttpFailureException(request, e.message, e)
        }
        try {
            val value = NetConfig.converter.onConvert<Any>(type.javaType, response)
            if (!cls.isInstance(value)) throw ClassCastException("$value is not a ${cls.name}")
            return value!!
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }

    inline fun <reified T : Any> execute(): T = execute(typeOf<T>(), T::class.javaObjectType) as T
}

/** A request that may carry a body: raw, or JSON from a string or a map. */
open class BodyRequest : BaseRequest() {
    var body: RequestBody? = null

    override fun body(): RequestBody? = body

    fun json(body: String) {
        this.body = body.toRequestBody(MediaConst.JSON)
    }

    fun json(body: Map<String, Any?>) = json(JSONObject(body).toString())
}
