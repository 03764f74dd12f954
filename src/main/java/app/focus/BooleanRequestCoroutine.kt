package app.focus

import androidx.savedstate.a9fZx_2
import app.limit.ui2.converter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import request.HttpMethod2
import request.RequestBuilder

// PUT 请求，响应经转换器转换为 Boolean
@OptIn(ExperimentalStdlibApi::class)
suspend fun booleanRequestCoroutine(url: String, block: RequestBuilder.() -> Unit, scope: CoroutineScope): Boolean {
        // 1. 创建请求并设置地址、方法和异常处理
        val builder = a9fZx_2.V5kZo(scope)
        builder.setUrl(url)
        builder.setMethod(HttpMethod2.PUT)
        a9fZx_2.Q7kXt(scope.coroutineContext, CoroutineExceptionHandler.Key, builder, null)
        // The caller's block runs after the defaults, so it can override the URL or method.
        builder.block()
        // The interceptor runs last, so it sees the caller's changes.
        k.a9fZx_2.d8Rq5?.intercept(builder)

        // 2. 构建底层 OkHttp Call
        val okHttpRequest = a9fZx_2.z7RpQ(Boolean::class.java, builder.requestBuilder, builder)

        // 3. 同步执行请求
        val response = builder.client.newCall(okHttpRequest).execute()

        // 4. 用请求对应的转换器转换响应
        try {
            // A null conversion becomes a NullPointerException, which the last catch wraps as
            // ConvertException.
            val value = response.request.converter().convert(typeOf<Boolean>().javaType, response)
                ?: throw NullPointerException("null cannot be cast to non-null type kotlin.Boolean")
            return value as Boolean
        } catch (e: CancellationException) {
            // Cancellation and network errors pass through unwrapped, so callers can tell them
            // apart from converter failures.
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
