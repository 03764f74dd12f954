/*
 * Sends a focus record by POST, with the injected writer filling the request, and awaits a Boolean
 * result.
 */
package app.focus

import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope

// 提交专注记录
class SubmitFocusRecord(
    private val configurer: FocusItemJsonWriter
) {
    suspend operator fun invoke(scope: CoroutineScope): Boolean =
        scope.Post<Boolean>("https://api.backend.example/apiv2/app/timetodo/focus/records") { configurer(this) }.await()
}
