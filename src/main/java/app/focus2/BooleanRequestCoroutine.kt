package app.focus2

import androidx.savedstate.a9fZx_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import net.convert.RequestConverters
import net.braretro.NetConfig
import net.request.HttpMethod2
import net.request.RequestBuilder
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Sends a PUT to url and converts the response body to a Boolean.
 */
internal class BooleanRequestCoroutine(
    private val url: String,
    private val configure: (RequestBuilder) -> Unit
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        val builder = a9fZx_2.V5kZo(scope).apply {
            url(this@BooleanRequestCoroutine.url)
            method(HttpMethod2.PUT)
            a9fZx_2.Q7kXt(scope.coroutineContext, CoroutineExceptionHandler.Key, this, null)
            configure(this)
            NetConfig.repository?.addCommonHeaders(this)
        }
        val request = a9fZx_2.z7RpQ(Boolean::class.javaPrimitiveType!!, builder.builder, builder)
        val response = builder.client.newCall(request).execute()
        return try {
            // A result that is not a Boolean fails this cast, and that failure is also wrapped as
            // ConvertException below.
            RequestConverters.converterOf(response.request)
                .convert(typeOf<Boolean>().javaType, response) as Boolean
        } catch (e: Throwable) {
            // Cancellation and NetException pass through unchanged; any other converter failure is
            // wrapped in ConvertException with the response.
            when (e) {
                is CancellationException -> throw e
                is NetException -> throw e
                else -> throw ConvertException(response, "An unexpected error occurred in the converter", e)
            }
        }
    }
}
