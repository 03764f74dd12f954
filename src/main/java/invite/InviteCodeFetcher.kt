package invite

import androidx.savedstate.a9fZx_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.telnerix.call.model.EmptyBean
import common.findTag
import app.core.AppRequestHelper
import http.HttpMethod
import http.RequestBuilder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 以 POST 方式请求邀请码接口，并将响应转换为 [EmptyBean]。
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun InviteCodeFetcher(
    block: RequestBuilder.() -> Unit,
    coroutineScope: CoroutineScope
): EmptyBean {
    val requestBuilder = a9fZx_2.V5kZo(coroutineScope).apply {
        url("https://api.app.example/apiv2/app/users/invite-code")
        method(HttpMethod.POST)
        a9fZx_2.Q7kXt(coroutineScope.coroutineContext, CoroutineExceptionHandler.Key, this, null)
        // The caller's block runs after the URL and method are set, and the common headers are
        // added after it. Headers are skipped when no helper instance exists.
        block()
        // 全局请求拦截器（可能未设置）
        AppRequestHelper.instance?.addCommonHeaders(this)
    }

    val okRequest = a9fZx_2.z7RpQ(EmptyBean::class.java, requestBuilder.builder, requestBuilder)
    // execute() blocks the calling thread even though this function suspends.
    val response = requestBuilder.client.newCall(okRequest).execute()

    // Cancellation and NetException pass through unchanged. Any other converter failure is wrapped
    // in a ConvertException that carries the response.
    try {
        return response.request.findTag().convert(typeOf<EmptyBean>().javaType, response) as EmptyBean
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
