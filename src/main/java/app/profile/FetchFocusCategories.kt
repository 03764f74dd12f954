package app.profile

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.telnerix.call.data.FocusCategory
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class FetchFocusCategories {
    suspend fun fetch(scope: CoroutineScope): List<FocusCategory> {
        // An already cancelled scope stops here with CancellationException, before any request
        // exists.
        with(scope) { coroutineContext.ensureActive() }
        val builder = s.Zy7Wt_2()
        builder.x2NmP("https://api.service.example/apiv2/app/timetodo/focus/categories")
        builder.Lk9Xo(s.Lk9Xo_2.GET)
        builder.B4yQp(scope.coroutineContext[CoroutineExceptionHandler])
        builder.Zy7Wt(null)
        // let the globally configured hook, if any, adjust the request
        k.a9fZx_2.d8Rq5?.B4yQp(builder)
        val type = typeOf<List<FocusCategory>>()
        s.x2NmP.a9fZx(builder.Lk9Xo, type)
        val response = builder.x2NmP.newCall(builder.a9fZx()).execute()
        return try {
            // The converter gets the full generic type from type.javaType; the cast cannot verify
            // element types, only that the result is a List.
            app.limit.ui2.B4yQp_2.B4yQp(response.request).a9fZx(type.javaType, response) as List<FocusCategory>
        } catch (err: CancellationException) {
            // Not wrapped, so callers still see a cancellation.
            throw err
        } catch (err: NetException) {
            throw err
        } catch (err: Throwable) {
            // Remaining failures become ConvertException and keep the response for inspection.
            throw ConvertException(response, "An unexpected error occurred in the converter", err)
        }
    }
}
