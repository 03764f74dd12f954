package app.profile

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.telnerix.call.model.User
import net.braretro.a9fZx_2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import s.Lk9Xo_2
import s.Zy7Wt_2
import s.x2NmP
import app.limit.ui2.B4yQp_2
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class FetchUserProfile(
    private val scope: CoroutineScope,
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(): User {
        // Stops with a CancellationException before any request is built if the scope is already
        // cancelled.
        scope.coroutineContext.ensureActive()
        val request = Zy7Wt_2()
        request.apply {
            x2NmP("https://api.service.example/apiv2/app/users/profile")
            Lk9Xo(Lk9Xo_2.GET)
            B4yQp(scope.coroutineContext[CoroutineExceptionHandler])
        }
        request.Zy7Wt(null)
        a9fZx_2.d8Rq5?.B4yQp(request)
        x2NmP.a9fZx(request.Lk9Xo, typeOf<User>())
        val request2 = request.a9fZx()
        // execute() blocks the calling thread until the response arrives.
        val response = request.x2NmP.newCall(request2).execute()
        // Cancellation and network errors are rethrown unchanged. Any other converter failure is
        // wrapped in a ConvertException that carries the response.
        return try {
            B4yQp_2.B4yQp(response.request)
                .a9fZx(typeOf<User>().javaType, response) as User
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
