package app.todo

import androidx.savedstate.a9fZx_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import config.RequestConfig
import convert.ConverterResolver
import http.HttpMethod
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The rest of the request is configured on the holder obtained here from this scope.
 */
internal class DeleteTodoRequest internal constructor(private val url: String) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun CoroutineScope.invoke(): Boolean {
        val holder = a9fZx_2.V5kZo(this)
        holder.run {
            url = this@DeleteTodoRequest.url
            method = HttpMethod.DELETE
        }
        a9fZx_2.Q7kXt(coroutineContext, CoroutineExceptionHandler.Key, holder, null)

        // repository is nullable. When it is null, no common headers are added and the request
        // still goes ahead.
        RequestConfig.repository?.addCommonHeaders(holder)

        val request = a9fZx_2.z7RpQ(Boolean::class.java, holder.requestBuilder, holder)

        val response = holder.client.newCall(request).execute()
        // CancellationException and NetException pass through unchanged. Any other converter
        // failure is wrapped in a ConvertException that carries the response.
        return try {
            ConverterResolver.getConverter(response.request).convert<Boolean>(
                typeOf<Boolean>().javaType, response
            ) as Boolean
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
