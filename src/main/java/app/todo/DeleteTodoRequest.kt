/*
 * Issues a DELETE to the stored URL and awaits its Boolean result.
 */
package app.todo

import com.drake.net.Delete
import kotlinx.coroutines.CoroutineScope

internal class DeleteTodoRequest internal constructor(private val url: String) {
    suspend operator fun CoroutineScope.invoke(): Boolean = Delete<Boolean>(url).await()
}
