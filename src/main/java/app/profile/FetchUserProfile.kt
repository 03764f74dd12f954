/*
 * Fetches the user profile from the service and merges its fields into the shared userFlow value.
 */
package app.profile

import com.drake.net.Get
import com.telnerix.call.model.User
import com.telnerix.call.model.userFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * Wraps a GET whose response is converted into User. If the request fails, await rethrows the
 * error and refreshUser leaves userFlow untouched.
 */
class FetchUserProfile(
    private val scope: CoroutineScope,
) {
    suspend operator fun invoke(): User =
        scope.Get<User>("https://api.service.example/apiv2/app/users/profile").await()
}

suspend fun refreshUser(scope: CoroutineScope) {
    val job = SupervisorJob()
    val result = scope.async(Dispatchers.IO + job) {
        FetchUserProfile(this)()
    }.await()
    val state = userFlow
    // Retries until compareAndSet succeeds, so a change another writer makes between reading value
    // and setting it is not overwritten. Fields not copied here keep their current values.
    while (true) {
        val current = state.value
        val updated = current.copy(
            account = result.account,
            nickname = result.nickname,
            avatar = result.avatar,
            settings = result.settings,
            sex = result.sex,
            vipEndTime = result.vipEndTime,
            isVip = result.isVip,
            status = result.status,
            createdAt = result.createdAt,
            qqNumber = result.qqNumber,
            qqGroupKey = result.qqGroupKey,
            isPermanentVip = result.isPermanentVip
        )
        if (state.compareAndSet(current, updated)) {
            break
        }
    }
}
