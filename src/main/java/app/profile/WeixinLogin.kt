package app.profile

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.telnerix.call.model.Token
import kotlinx.coroutines.CoroutineScope

class WeixinLogin(private val configure: BodyRequest.() -> Unit) {
    // The caller's block runs after url and method are set, so it can change them; the global
    // interceptor runs afterwards and has the last word.
    suspend fun login(scope: CoroutineScope): Token =
        scope.Post<Token>("https://api.service.example/apiv2/app/users/login/weixin", configure).await()
}
