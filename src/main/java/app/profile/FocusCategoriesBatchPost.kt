/*
 * Sends the batch focus-categories POST with the caller's configurer, then suspends until the
 * Boolean result arrives.
 */
package app.profile

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.FocusCategoriesBatchPost(configurer: BodyRequest.() -> Unit): Boolean =
    Post<Boolean>("https://api.service.example/apiv2/app/timetodo/focus/categories/batch", configurer).await()
