package app.focus

import com.drake.net.Put
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope

// PUT 请求，响应经转换器转换为 Boolean
// The caller's block runs after the defaults, so it can override the URL or method; the
// interceptor runs last, so it sees the caller's changes.
suspend fun booleanRequestCoroutine(url: String, block: BodyRequest.() -> Unit, scope: CoroutineScope): Boolean =
    scope.Put<Boolean>(url, block).await()
