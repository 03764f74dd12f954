package invite

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.telnerix.call.model.InviteLinkBean
import net.braretro.NetConfig
import convert.converter
import http.DefaultRequestBuilder
import http.HttpMethod2
import http.setResponseType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import app.focus.MultiLambda
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class FetchInviteLink(
    private val requestBlock: MultiLambda
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(scope: CoroutineScope): InviteLinkBean {
        // Stops before any request is built or sent if the scope is already cancelled.
        scope.coroutineContext.ensureActive()
        val builder = DefaultRequestBuilder().apply {
            url = "https://api.service.example/apiv2/app/users/invite-link"
            method = HttpMethod2.GET
            setContext(scope.coroutineContext[CoroutineExceptionHandler])
            setBody(null)
            // The caller's block runs after the defaults, so it can override the URL, method or
            // body. Common headers are added after it.
            requestBlock.invoke(this)
            NetConfig.repository?.addCommonHeaders(this)
            // The converter reads this type to decide how to decode the response into
            // InviteLinkBean.
            requestBuilder.setResponseType(typeOf<InviteLinkBean>())
        }
        // execute() is a blocking call on the current thread; this suspend function does not
        // switch dispatchers itself.
        val response = builder.client.newCall(builder.build()).execute()
        try {
            return response.request.converter()
                .onConvert(typeOf<InviteLinkBean>().javaType, response) as InviteLinkBean
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
