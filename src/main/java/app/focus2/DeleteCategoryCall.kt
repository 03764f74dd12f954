package app.focus2

import androidx.savedstate.a9fZx_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import convert.RequestConverters
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import net.braretro.NetworkSettings
import http.HttpMethod2

/**
 * Issues a DELETE to the given url and converts the response body to Boolean.
 */
class DeleteCategoryCall(private val url: String) {
    public suspend operator fun invoke(scope: CoroutineScope): Boolean {
        val request = a9fZx_2.V5kZo(scope)
        request.setUrl(url)
        request.setMethod(HttpMethod2.DELETE)
        // Runs before the interceptor and the Boolean::class.java call, so both see the scope's
        // exception handler on the request.
        a9fZx_2.Q7kXt(scope.coroutineContext, CoroutineExceptionHandler.Key, request, null)
        NetworkSettings.requestInterceptor?.intercept(request)
        val httpRequest = a9fZx_2.z7RpQ(Boolean::class.java, request.okHttpBuilder, request)
        val response = request.okHttpClient.newCall(httpRequest).execute()
        // Converter failures other than cancellation and network errors are wrapped
        return try {
            RequestConverters.find(response.request).convert(typeOf<Boolean>().javaType, response) as Boolean
        } catch (e: CancellationException) {
            // Rethrown as-is so coroutine cancellation still propagates instead of turning into a
            // ConvertException.
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Also catches a failed cast, including a null or non-Boolean result from the
            // converter.
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
