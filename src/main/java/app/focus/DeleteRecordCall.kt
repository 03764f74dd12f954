package app.focus

import androidx.savedstate.a9fZx_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import netconfig.NetSettings
import netconvert.ConverterLookup
import netrequest.RequestMethod
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Sends a DELETE request to [url] and converts the response body to a Boolean.
 */
class DeleteRecordCall(@JvmField val url: String) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        val netRequest = a9fZx_2.V5kZo(scope)
        netRequest.setPath(url)
        netRequest.setMethod(RequestMethod.DELETE)
        a9fZx_2.Q7kXt(scope.coroutineContext, CoroutineExceptionHandler.Key, netRequest, null)
        // Runs after path and method are set, so the interceptor sees the final DELETE request;
        // skipped when none is configured.
        NetSettings.requestInterceptor?.interceptor(netRequest)
        val okRequest = a9fZx_2.z7RpQ(Boolean::class.java, netRequest.okHttpRequest, netRequest)
        // execute() is a blocking call on the current thread.
        val response = netRequest.okHttpClient.newCall(okRequest).execute()
        // Cancellation and NetException pass through unchanged so callers still see them as such;
        // any other converter failure is wrapped in ConvertException with the response attached.
        return try {
            ConverterLookup.converterOf(response.request)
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
