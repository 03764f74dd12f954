package app.profile

import androidx.savedstate.a9fZx_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import net.convert.RequestConverters
import net.braretro.NetConfig
import net.request.HttpMethod2

/**
 * 提交请求并返回布尔值结果
 */
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.UrlPostRequest(url: String, configurer: DayChangeEvent): Boolean {
    val request = a9fZx_2.V5kZo(this)
    // The url is used exactly as given.
    request.setPath(url)
    request.setMethod(HttpMethod2.POST)
    a9fZx_2.Q7kXt(this.coroutineContext, CoroutineExceptionHandler.Key, request, null)
    // configurer runs after the path and method are set, so it can override them, and before the
    // global interceptor.
    configurer.invoke(request)
    NetConfig.requestInterceptor?.intercept(request)
    val okHttpRequest = a9fZx_2.z7RpQ(Boolean::class.java, request.okHttpRequest, request)
    val response = request.okHttpClient.newCall(okHttpRequest).execute()
    try {
        // The converter is chosen from response.request, the request OkHttp finally sent. After
        // redirects or interceptors it may differ from okHttpRequest.
        return RequestConverters.converter(response.request)
            .convert(typeOf<Boolean>().javaType, response) as Boolean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
