package app.profile

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.telnerix.call.data.FocusItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 拉取云端专注记录
 */
class FetchFocusRecords(
    private val scope: CoroutineScope
) {
    /**
     * newCall().execute() blocks the calling thread until the response arrives, so this must be
     * called off the main thread.
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun run(): List<FocusItem> {
        // Fails fast if the scope is already cancelled, before any request is built.
        scope.coroutineContext.ensureActive()
        val request: s.a9fZx_2 = s.Zy7Wt_2()
        request.x2NmP("https://api.app.example/apiv2/app/timetodo/focus/records")
        request.Lk9Xo(s.Lk9Xo_2.GET)
        request.B4yQp(scope.coroutineContext[CoroutineExceptionHandler])
        request.Zy7Wt(null)
        // 全局请求拦截器
        k.a9fZx_2.d8Rq5?.B4yQp(request)
        s.x2NmP.a9fZx(request.Lk9Xo, typeOf<List<FocusItem>>())
        val response = request.x2NmP.newCall(request.a9fZx()).execute()
        try {
            // javaType keeps the generic argument, so the converter sees List<FocusItem> rather
            // than a raw List.
            val converted: Any? = app.limit.ui2.B4yQp_2.B4yQp(response.request)
                .a9fZx(typeOf<List<FocusItem>>().javaType, response)
            return converted as List<FocusItem>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
