package app.todo

import androidx.savedstate.a9fZx_2

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.telnerix.call.data.TodoCollection

import http.HttpMethod
import http.NetRequest

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import util.AppLog

class TodoCollectionRequest(
    val url: String,
    val configure: NetRequest.() -> Unit
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(scope: CoroutineScope): TodoCollection {
        val holder = a9fZx_2.V5kZo(scope)
        holder.setUrl(url)
        // configure runs after the URL and method are set, so it can override either.
        holder.setMethod(HttpMethod.PUT)
        a9fZx_2.Q7kXt(scope.coroutineContext, CoroutineExceptionHandler.Key, holder, null)
        holder.configure()
        // Headers here are added after configure, and this step is skipped when the value is null.
        k.a9fZx_2.d8Rq5?.addCommonHeaders(holder)
        val request = a9fZx_2.z7RpQ(TodoCollection::class.java, holder.builder, holder)
        // execute blocks the calling thread until the response arrives.
        val response = holder.client.newCall(request).execute()
        try {
            val result = AppLog.tag(response.request)
                .convert(typeOf<TodoCollection>().javaType, response)
            return result as TodoCollection
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
