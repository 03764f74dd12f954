package app.focus

import androidx.savedstate.a9fZx_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import net.braretro.NetSettings
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import s.HttpMethod2
import app.limit.ui2.RequestConverters
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

// 提交专注记录
class SubmitFocusRecord(
    private val configurer: FocusItemJsonWriter
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        val request = a9fZx_2.V5kZo(scope)
        request.setUrl("https://api.backend.example/apiv2/app/timetodo/focus/records")
        request.setMethod(HttpMethod2.POST)
        a9fZx_2.Q7kXt(scope.coroutineContext, CoroutineExceptionHandler.Key, request, null)
        configurer(request)
        // The global interceptor runs after the configurer, so it sees the finished body and
        // headers.
        NetSettings.requestInterceptor?.intercept(request)
        val okRequest = a9fZx_2.z7RpQ(Boolean::class.java, request.okHttpRequest, request)
        // execute() blocks the calling thread until the response arrives.
        val response = request.okHttpClient.newCall(okRequest).execute()
        try {
            return RequestConverters.converterOf(response.request)
                .convert(typeOf<Boolean>().javaType, response) as Boolean
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
