package app.profile

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class PostBooleanRequest(
    private val url: String,
    private val configure: s.B4yQp_2.() -> Unit,
) {
    suspend fun post(scope: CoroutineScope): Boolean {
        val builder = androidx.savedstate.a9fZx_2.V5kZo(scope)
        builder.x2NmP(url)
        builder.Lk9Xo(s.Lk9Xo_2.POST)
        androidx.savedstate.a9fZx_2.Q7kXt(scope.coroutineContext, CoroutineExceptionHandler.Key, builder, null)
        // Runs after url and method are set, so the caller's block can override them; the global
        // hook below runs later and can override this block in turn.
        builder.configure()
        // let the globally configured hook, if any, adjust the request
        k.a9fZx_2.d8Rq5?.B4yQp(builder)
        val type = typeOf<Boolean>()
        val request = androidx.savedstate.a9fZx_2.z7RpQ(Boolean::class.java, builder.Lk9Xo, builder)
        val response = builder.x2NmP.newCall(request).execute()
        return try {
            // A null conversion result fails this cast inside the try and is rethrown as
            // ConvertException.
            app.limit.ui2.B4yQp_2.B4yQp(response.request).a9fZx(type.javaType, response) as Boolean
        } catch (err: CancellationException) {
            // Cancellation is rethrown as is, never wrapped.
            throw err
        } catch (err: NetException) {
            throw err
        } catch (err: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", err)
        }
    }
}
