package app.profile

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.telnerix.call.data.TodoTask
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class FetchTodoTasks(private val url: String) {
    suspend fun fetch(scope: CoroutineScope): List<TodoTask> {
        // Throws CancellationException if the scope is already cancelled, so no request is built
        // or sent.
        with(scope) { coroutineContext.ensureActive() }
        val builder = s.Zy7Wt_2()
        builder.x2NmP(url)
        builder.Lk9Xo(s.Lk9Xo_2.GET)
        builder.B4yQp(scope.coroutineContext[CoroutineExceptionHandler])
        builder.Zy7Wt(null)
        // let the globally configured hook, if any, adjust the request
        k.a9fZx_2.d8Rq5?.B4yQp(builder)
        val type = typeOf<List<TodoTask>>()
        s.x2NmP.a9fZx(builder.Lk9Xo, type)
        val response = builder.x2NmP.newCall(builder.a9fZx()).execute()
        return try {
            // type.javaType carries the List element type to the converter; after erasure the cast
            // itself cannot check elements.
            app.limit.ui2.B4yQp_2.B4yQp(response.request).a9fZx(type.javaType, response) as List<TodoTask>
        } catch (err: CancellationException) {
            // Cancellation passes through unchanged rather than being reported as a conversion
            // error.
            throw err
        } catch (err: NetException) {
            throw err
        } catch (err: Throwable) {
            // Any other converter failure is wrapped together with the response.
            throw ConvertException(response, "An unexpected error occurred in the converter", err)
        }
    }
}
