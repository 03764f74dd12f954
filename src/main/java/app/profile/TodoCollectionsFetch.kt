package app.profile

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.telnerix.call.data.TodoCollection
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import net.convert.RequestConverters
import net.braretro.NetConfig
import net.request.DefaultRequestBuilder
import net.request.HttpClient2
import net.request.HttpMethod2

/**
 * The cast checks only that the result is a List. Its elements are not checked, so a wrong element
 * type fails later, when an item is read.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalStdlibApi::class)
suspend inline fun CoroutineScope.TodoCollectionsFetch(): List<TodoCollection> {
    // A cancelled scope stops here, before any request is built or sent.
    this.coroutineContext.ensureActive()
    val request = DefaultRequestBuilder()
    request.setPath("https://api.service.example/apiv2/app/timetodo/todo/collections")
    request.setMethod(HttpMethod2.GET)
    request.setGroup(this.coroutineContext[CoroutineExceptionHandler.Key])
    request.setTag(null)
    NetConfig.requestInterceptor?.intercept(request)
    HttpClient2.setKType(request.okHttpRequest, typeOf<List<TodoCollection>>())
    val okHttpRequest = request.buildRequest()
    val response = request.okHttpClient.newCall(okHttpRequest).execute()
    try {
        return RequestConverters.converter(response.request)
            .convert(typeOf<List<TodoCollection>>().javaType, response) as List<TodoCollection>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
