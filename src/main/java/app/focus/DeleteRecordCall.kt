package app.focus

import com.drake.net.Delete
import kotlinx.coroutines.CoroutineScope

/**
 * Sends a DELETE request to [url] and converts the response body to a Boolean.
 */
class DeleteRecordCall(@JvmField val url: String) {
    suspend operator fun invoke(scope: CoroutineScope): Boolean = scope.Delete<Boolean>(url).await()
}
