package invite

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.telnerix.call.model.EmptyBean
import kotlinx.coroutines.CoroutineScope

/**
 * 以 POST 方式请求邀请码接口，并将响应转换为 [EmptyBean]。
 */
// The caller's block runs after the URL and method are set, and the common headers are added
// after it.
suspend fun InviteCodeFetcher(
    block: BodyRequest.() -> Unit,
    coroutineScope: CoroutineScope
): EmptyBean = coroutineScope.Post<EmptyBean>("https://api.app.example/apiv2/app/users/invite-code", block).await()
