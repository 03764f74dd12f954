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

class CreateCategoryCall(private val requestBlock: CategoryCallback) {
    public suspend operator fun invoke(scope: CoroutineScope): Boolean {
        val request = a9fZx_2.V5kZo(scope)
        // Fixed endpoint; the caller's block supplies everything else, such as the body.
        request.setUrl("https://api.service.example/apiv2/app/timetodo/focus/categories")
        request.setMethod(HttpMethod2.POST)
        a9fZx_2.Q7kXt(scope.coroutineContext, CoroutineExceptionHandler.Key, request, null)
        // Runs after URL and method are set, so the block may override them, and before the
        // interceptor, so the interceptor sees its changes.
        requestBlock.invoke(request)
        NetworkSettings.requestInterceptor?.intercept(request)
        val httpRequest = a9fZx_2.z7RpQ(Boolean::class.java, request.okHttpBuilder, request)
        val response = request.okHttpClient.newCall(httpRequest).execute()
        // Converter failures other than cancellation and network errors are wrapped
        return try {
            RequestConverters.find(response.request).convert(typeOf<Boolean>().javaType, response) as Boolean
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Keeps the response, so the caller can inspect what failed to convert to Boolean.
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
