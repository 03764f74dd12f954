package app.profile

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class DeleteAccount {
    suspend fun deleteAccount(scope: CoroutineScope): Boolean {
        // Stops with CancellationException before building the request if the scope is already
        // cancelled.
        with(scope) { coroutineContext.ensureActive() }
        val builder = s.B4yQp_2()
        builder.x2NmP("https://api.service.example/apiv2/app/users/delete")
        builder.Lk9Xo(s.Lk9Xo_2.DELETE)
        androidx.savedstate.a9fZx_2.Q7kXt(scope.coroutineContext, CoroutineExceptionHandler.Key, builder, null)
        // let the globally configured hook, if any, adjust the request
        k.a9fZx_2.d8Rq5?.B4yQp(builder)
        val type = typeOf<Boolean>()
        val request = androidx.savedstate.a9fZx_2.z7RpQ(Boolean::class.java, builder.Lk9Xo, builder)
        val response = builder.x2NmP.newCall(request).execute()
        return try {
            // A null result fails the cast here and ends up wrapped as ConvertException below.
            app.limit.ui2.B4yQp_2.B4yQp(response.request).a9fZx(type.javaType, response) as Boolean
        } catch (err: CancellationException) {
            // Kept unwrapped so cancellation still propagates as cancellation.
            throw err
        } catch (err: NetException) {
            throw err
        } catch (err: Throwable) {
            // Every other converter failure is wrapped, with the response attached.
            throw ConvertException(response, "An unexpected error occurred in the converter", err)
        }
    }
}
