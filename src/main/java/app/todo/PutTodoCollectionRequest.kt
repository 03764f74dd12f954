package app.todo

import androidx.savedstate.a9fZx_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.telnerix.call.data.TodoCollection
import config.RequestConfig
import convert.ConverterResolver
import http.HttpMethod
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

internal class PutTodoCollectionRequest internal constructor(
    private val url: String,
    private val initializer: TodoCollectionJsonWriter,
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun CoroutineScope.invoke(): TodoCollection {
        val holder = a9fZx_2.V5kZo(this)
        holder.run {
            url = this@PutTodoCollectionRequest.url
            method = HttpMethod.PUT
        }
        a9fZx_2.Q7kXt(coroutineContext, CoroutineExceptionHandler.Key, holder, null)
        // The initializer runs after url and method are set and before common headers and request
        // building, so whatever it writes into holder is part of the built request.
        initializer.invoke(holder)

        RequestConfig.repository?.addCommonHeaders(holder)

        val request = a9fZx_2.z7RpQ(TodoCollection::class.java, holder.requestBuilder, holder)

        val response = holder.client.newCall(request).execute()
        // Only CancellationException and NetException leave as they are. Any other converter
        // failure becomes a ConvertException holding the response.
        return try {
            ConverterResolver.getConverter(response.request).convert<TodoCollection>(
                typeOf<TodoCollection>().javaType, response
            ) as TodoCollection
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (error: Throwable) {
            throw ConvertException(
                response = response,
                message = "An unexpected error occurred in the converter",
                cause = error
            )
        }
    }
}
