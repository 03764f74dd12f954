package app.profile

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope

class PostBooleanRequest(
    private val url: String,
    private val configure: BodyRequest.() -> Unit,
) {
    // The caller's block runs after url and method are set, so it can override them; the global
    // interceptor runs later and can override this block in turn.
    suspend fun post(scope: CoroutineScope): Boolean = scope.Post<Boolean>(url, configure).await()
}
