/*
 * Sends a PUT request to url, lets configure adjust the request body, and suspends until the
 * Boolean result arrives.
 */
package app.focus2

import com.drake.net.Put
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope

internal class BooleanRequestCoroutine(
    private val url: String,
    private val configure: (BodyRequest) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope): Boolean = scope.Put<Boolean>(url, configure).await()
}
