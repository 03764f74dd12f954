/*
 * Sends an HTTP DELETE to a fixed endpoint, suspending until the reply converts to Boolean.
 */
package app.profile

import com.drake.net.Delete
import kotlinx.coroutines.CoroutineScope

class DeleteAccount {
    suspend fun deleteAccount(scope: CoroutineScope): Boolean =
        scope.Delete<Boolean>("https://api.service.example/apiv2/app/users/delete").await()
}
