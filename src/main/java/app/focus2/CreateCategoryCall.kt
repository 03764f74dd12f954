/*
 * Sends a POST that creates a category, lets requestBlock configure the request, and suspends
 * until a Boolean result arrives.
 */
package app.focus2

import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope

class CreateCategoryCall(private val requestBlock: CategoryCallback) {
    public suspend operator fun invoke(scope: CoroutineScope): Boolean =
        scope.Post<Boolean>("https://api.service.example/apiv2/app/timetodo/focus/categories") { requestBlock(this) }.await()
}
