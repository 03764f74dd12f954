/*
 * Sends a DELETE to the given url and suspends for its Boolean result.
 */
package app.focus2

import com.drake.net.Delete
import kotlinx.coroutines.CoroutineScope

class DeleteCategoryCall(private val url: String) {
    public suspend operator fun invoke(scope: CoroutineScope): Boolean = scope.Delete<Boolean>(url).await()
}
