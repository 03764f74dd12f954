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

@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.FocusCategoriesBatchPost(configurer: DayChangeEvent): Boolean {
    val request = a9fZx_2.V5kZo(this)
    request.setPath("https://api.service.example/apiv2/app/timetodo/focus/categories/batch")
    request.setMethod(HttpMethod2.POST)
    a9fZx_2.Q7kXt(this.coroutineContext, CoroutineExceptionHandler.Key, request, null)
    // configurer runs after the path and method are set, so it can replace them, and before the
    // global interceptor, which sees its changes.
    configurer.invoke(request)
    NetConfig.requestInterceptor?.intercept(request)
    val okHttpRequest = a9fZx_2.z7RpQ(Boolean::class.java, request.okHttpRequest, request)
    // execute() blocks and sits outside the try, so its failures are not wrapped in
    // ConvertException.
    val response = request.okHttpClient.newCall(okHttpRequest).execute()
    try {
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
