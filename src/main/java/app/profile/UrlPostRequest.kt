package app.profile

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope

/**
 * 提交请求并返回布尔值结果
 */
// The url is used exactly as given; configurer runs after the path and method are set, so it can
// override them, and before the global interceptor.
suspend fun CoroutineScope.UrlPostRequest(url: String, configurer: BodyRequest.() -> Unit): Boolean =
    Post<Boolean>(url, configurer).await()
