package app.profile

import com.drake.net.Get
import com.telnerix.call.model.User
import kotlinx.coroutines.CoroutineScope

class FetchUserProfile(
    private val scope: CoroutineScope,
) {
    suspend operator fun invoke(): User =
        scope.Get<User>("https://api.service.example/apiv2/app/users/profile").await()
}
